/*
 * Implements the synonym service on top of InformalSynonymMapper. Conversion is passed straight to
 * a mapper query. Both confirmation checks load the CONFIRM synonym rows, treat each row's synonym
 * word as a regular expression, and classify the utterance by the first row that matches. The
 * yes-or-no variant runs the same scan and also reports which substring matched.
 */
package com.ixrario.cinnamon.core.api.informal.synonym.service.impl;

import com.ixrario.cinnamon.core.api.informal.synonym.service.InformalSynonymService;
import com.ixrario.cinnamon.share.mapper.informal.InformalSynonymMapper;
import com.ixrario.cinnamon.share.types.informal.InformalSynonymType;
import com.ixrario.cinnamon.share.vo.informal.InformalSynonymJusoResult;
import com.ixrario.cinnamon.share.vo.informal.InformalSynonymProcessRequest;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class InformalSynonymServiceImpl implements InformalSynonymService {
	
	@Autowired 
	private InformalSynonymMapper informalSynonymMapper;

	@Override
	public String processInformalSynonymConversion(InformalSynonymProcessRequest informalSynonymProcessRequest) {
		return informalSynonymMapper.readInformalSynonymProcess(informalSynonymProcessRequest);
	}

	@Override
	public String checkInformalSynonymConfirm(String talkText) {
		String result = "";
		// Utterances longer than 30 characters skip the lookup and answer CONFIRM_NONE; for
		// example, length 31 never queries the mapper. talkText must be non-null because length()
		// is read first.
		if(talkText.length() <= 30){
			List<InformalSynonymJusoResult> listInformalSynonymJuso = informalSynonymMapper.listInformalSynonymJuso(InformalSynonymType.CONFIRM.getValue());
			Pattern pattern = null;
			Matcher match = null;
			String strFindChr = "";
			for(InformalSynonymJusoResult informalSynonymJusoResult : listInformalSynonymJuso){
				// Each synonymWord is compiled as a regex on every call, so regex metacharacters
				// in stored words change what matches; find() searches anywhere in the text rather
				// than requiring a full match.
				pattern = Pattern.compile(informalSynonymJusoResult.getSynonymWord());
				match = pattern.matcher(talkText);
				if(match.find()){
					if(informalSynonymJusoResult.getMainWord().startsWith(InformalSynonymType.CONFIRM_TRUE.getSynonymName())){
						strFindChr = InformalSynonymType.CONFIRM_TRUE.getValue();
					}else{
						strFindChr = InformalSynonymType.CONFIRM_FALSE.getValue();
					}
					// The first matching row decides the outcome, so the row order returned by the
					// mapper matters.
					break;
				}
			}
			result = StringUtils.isEmpty(strFindChr) ? InformalSynonymType.CONFIRM_NONE.getValue() : strFindChr;
		} else {
			result = InformalSynonymType.CONFIRM_NONE.getValue();
		}
		return result;
	}

	@Override
	public String checkInformalSynonymYesOrNo(String talkText) {
		String result = "";
		String matchText = "";
		if(talkText.length() <= 30){
			List<InformalSynonymJusoResult> listInformalSynonymJuso = informalSynonymMapper.listInformalSynonymJuso(InformalSynonymType.CONFIRM.getValue());
			String strFindChr = "";
			for(InformalSynonymJusoResult informalSynonymJusoResult : listInformalSynonymJuso){
				Pattern pattern = Pattern.compile(informalSynonymJusoResult.getSynonymWord());
				Matcher match = pattern.matcher(talkText);
				if(match.find()){
					matchText = match.group();
			        if(informalSynonymJusoResult.getMainWord().startsWith(InformalSynonymType.CONFIRM_TRUE.getSynonymName())){
			        	strFindChr = InformalSynonymType.CONFIRM_TRUE.getValue();
			            }else{
			            strFindChr = InformalSynonymType.CONFIRM_FALSE.getValue();
			            }
			        break;
			         }
			}
			result = StringUtils.isEmpty(strFindChr) ? InformalSynonymType.CONFIRM_NONE.getValue() : strFindChr;
		}else{
			result = InformalSynonymType.CONFIRM_NONE.getValue(); 
		}
		// The result is always the status value, then '|', then the matched text; with no match or
		// an over-long utterance the part after '|' is empty, giving CONFIRM_NONE's value followed
		// by a bare '|'.
		return result + "|" + matchText;
	}


}
