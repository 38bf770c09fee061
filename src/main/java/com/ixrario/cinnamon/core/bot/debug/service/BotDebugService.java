package com.ixrario.cinnamon.core.bot.debug.service;

/**
 * 봇용 디버그 Service interface
 */
public interface BotDebugService
{
    
    /**
     * Description : 콜 정보를 HANGUP 상태 변경
     */
    void updateCallInfoTypeToEnd();
   
    
    /**
     * Description : 주소봇 콜 정보를 HANGUP 상태 변경
     * 
     */
    public void updateCallInfoTypeToEndForAddr();
}
