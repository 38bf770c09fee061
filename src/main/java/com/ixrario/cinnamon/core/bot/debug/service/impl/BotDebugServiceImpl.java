/*
 * Forces stale calls to the ended state. Each public method fetches the calls the mapper reports
 * as not hung up. For each call it writes a debug record and releases the call's license token,
 * then it marks the whole list ended with one batch update. The two methods differ only in the
 * selecting query and the debugMessage text. Per-call work runs before the batch update, so an
 * exception partway through stops the loop and the update is not reached.
 */
package com.ixrario.cinnamon.core.bot.debug.service.impl;

import com.google.gson.Gson;
import com.ixrario.cinnamon.core.bot.debug.service.BotDebugService;
import com.ixrario.cinnamon.license.LicenseManager;
import com.ixrario.cinnamon.share.mapper.bot.BotDebugMapper;
import com.ixrario.cinnamon.share.mapper.call.CallMapper;
import com.ixrario.cinnamon.share.vo.call.CallInfoRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Bot 디버깅용 서비스 구현체
 */
@Service
public class BotDebugServiceImpl implements BotDebugService
{
    
    private static final Logger log = LoggerFactory.getLogger(BotDebugServiceImpl.class);
    
    @Autowired
    private CallMapper callMapper;
    
    @Autowired
    private BotDebugMapper botDebugMapper;
    
    @Autowired
    private LicenseManager licenseManager;
    
    @Override
    public void updateCallInfoTypeToEnd()
    {
        List<CallInfoRequest> callInfoList = callMapper.listCallNotHangup();
        log.info("listCallNotHangup :: result - " + callInfoList.size());
        
        // An empty list skips both the loop and the batch update, so updateCallInfoTypeToEnd is
        // never called with an empty list.
        if (callInfoList.size() > 0)
        {
            // The counter is incremented once per element, so it ends equal to
            // callInfoList.size(); three calls log "result - 3".
            int cnt = 0;
            for (int i = 0; i < callInfoList.size(); i++)
            {
                cnt++;
                
                Map<String, Object> info = new HashMap<String, Object>();
                info.put("debugType", "ERR");
                info.put("debugPoint", "HANGUP_SCHEDULER");
                info.put("debugMessage", "1시간이 지난 call 강제 hangup");
                info.put("oprMngCode", callInfoList.get(i).getOprMngCode());
                info.put("token", callInfoList.get(i).getToken());
                info.put("callId", callInfoList.get(i).getCallId());
                
                Gson gson = new Gson();
                
                // The JSON is built before "data" is put, so it holds only the six keys above:
                // debugType, debugPoint, debugMessage, oprMngCode, token and callId of that call.
                info.put("data", gson.toJson(info));
                
                botDebugMapper.createDebugCallHangup(info);
                
                // The license token is released per call, using that call's oprMngCode and token,
                // before the status update at the end.
                licenseManager.unallocateLicenseToken(callInfoList.get(i).getOprMngCode(), callInfoList.get(i).getToken());
            }
            
            log.info("createDebugCallHangup :: result - " + cnt);
            
            // The whole list goes to the mapper in one call, and the affected-row count it returns
            // is logged separately from cnt.
            int hangupResult = callMapper.updateCallInfoTypeToEnd(callInfoList);
            
            log.info("updateCallInfoTypeToEnd :: result - " + hangupResult);
        }
    }
    
    @Override
    public void updateCallInfoTypeToEndForAddr()
    {
        // Only this selecting query and the debugMessage text differ from updateCallInfoTypeToEnd,
        // and the same batch update at the end marks these calls ended too.
        List<CallInfoRequest> callInfoList = callMapper.listCallNotHangupForAddr();
        log.info("listCallNotHangup :: result - " + callInfoList.size());
        
        if (callInfoList.size() > 0)
        {
            int cnt = 0;
            
            for (int i = 0; i < callInfoList.size(); i++)
            {
                cnt++;
                
                Map<String, Object> info = new HashMap<String, Object>();
                info.put("debugType", "ERR");
                info.put("debugPoint", "HANGUP_SCHEDULER");
                info.put("debugMessage", "3분 지난 주소봇 요청 강제 hangup");
                info.put("oprMngCode", callInfoList.get(i).getOprMngCode());
                info.put("token", callInfoList.get(i).getToken());
                info.put("callId", callInfoList.get(i).getCallId());
                
                Gson gson = new Gson();
                
                info.put("data", gson.toJson(info));
                
                botDebugMapper.createDebugCallHangup(info);
                
                licenseManager.unallocateLicenseToken(callInfoList.get(i).getOprMngCode(), callInfoList.get(i).getToken());
            }
            
            log.info("createDebugCallHangup :: result - " + cnt);
            
            int hangupResult = callMapper.updateCallInfoTypeToEnd(callInfoList);
            
            log.info("updateCallInfoTypeToEnd :: result - " + hangupResult);
        }
    }
}
