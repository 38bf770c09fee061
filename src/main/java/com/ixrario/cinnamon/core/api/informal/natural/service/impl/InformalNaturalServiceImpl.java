/*
 * Cleanses a spoken-style statement in three fixed steps: spoken dash words are converted by
 * changeDash, stored "NATURAL" synonyms are replaced by their main words, and then stored
 * pre-process patterns are blanked out. Removal runs after synonym replacement, so removal
 * patterns see main words, not the original synonyms. Both helpers compile each stored string as a
 * regular expression and act on only its first match. The service holds no state beyond the two
 * injected mappers.
 */
package com.ixrario.cinnamon.core.api.informal.natural.service.impl;

import com.ixrario.cinnamon.common.util.CommonAddressAnalyzeUtils;
import com.ixrario.cinnamon.common.util.CommonAddressUtils;
import com.ixrario.cinnamon.core.api.informal.natural.service.InformalNaturalService;
import com.ixrario.cinnamon.share.mapper.informal.InformalNaturalMapper;
import com.ixrario.cinnamon.share.mapper.informal.InformalSynonymMapper;
import com.ixrario.cinnamon.share.vo.informal.InformalSynonymJusoResult;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InformalNaturalServiceImpl implements InformalNaturalService {
    @Autowired
    private InformalNaturalMapper informalNaturalMapper;
    
    @Autowired
    private InformalSynonymMapper informalSynonymMapper;
    
	public List<String> listInformalNaturalPreProcess(){
		return informalNaturalMapper.listInformalNaturalPreProcess();
	}
	
	// Clean 처리 
	public String processInformalNaturalCleansing (String targetStatement) {


		// The statement is only passed to changeDash when it contains "다시" or "대시". A null
		// statement throws NullPointerException here.
		if (targetStatement.indexOf("다시") > -1 || targetStatement.indexOf("대시") > -1) targetStatement = CommonAddressAnalyzeUtils.changeDash(targetStatement);
		
		// Only synonym rows of the "NATURAL" category are loaded, and they are applied in the
		// order the mapper returns them.
		List<InformalSynonymJusoResult> sysnonymList = informalSynonymMapper.listInformalSynonymJuso("NATURAL");
		targetStatement = replaceNaturalStatement(sysnonymList, targetStatement);
		
		List<String> listNatural = informalNaturalMapper.listInformalNaturalPreProcess(); 
		targetStatement 		 = removeNaturalStatement (listNatural, targetStatement);

		return targetStatement;
	}
	
	/***
	 * 클린징 관련 유틸성 로직들
	 * 
	 */
	// 단어제거 Method
	protected String removeNaturalStatement(List<String> arrRemoves, String pInText) {
		// Each pattern is tested against the original pInText, while the edits build up in
		// replaceTxt.
		String replaceTxt 	= pInText;	
	
		Pattern pattern = null;
		Matcher match 	= null;
		
		for(String removeTxt : arrRemoves) {
			// Each stored entry is compiled as a regex, so an invalid entry throws
			// PatternSyntaxException and aborts the whole cleansing.
			pattern 	= Pattern.compile(removeTxt);			
			match 		= pattern.matcher(pInText); 
			if(match.find()) {	
					// Only the first occurrence is blanked. The matched text is reused as a literal
					// pattern here.
					replaceTxt = replaceTxt.replaceFirst(Pattern.quote(match.group()), CommonAddressUtils.appendWhiteSpace(match.group().length() - 1, ""));
			}
		}	
		 		
		return replaceTxt;
	}
    
	// 동의어를 대표어로 치환
	protected String replaceNaturalStatement(List<InformalSynonymJusoResult> synonyms, String pInText) {
		// The appended space lets a pattern that expects a following space match at the very end
		// of the text. The trim below removes it, along with any leading or trailing whitespace.
		String rsltTxt 	= pInText + " ";	
	
		Pattern pattern = null;
		Matcher match 	= null;
	
		CommonAddressUtils su = new CommonAddressUtils();
		
		for(InformalSynonymJusoResult tmp : synonyms) {
			pattern 	= Pattern.compile(tmp.getSynonymWord()); 
			match 		= pattern.matcher(rsltTxt);
			if(match.find()) {	
					// Later synonyms are matched against text that earlier replacements have
					// already changed. Pattern.quote makes the replacement find the matched text
					// literally rather than as a regex.
					rsltTxt = rsltTxt.replaceFirst(Pattern.quote(match.group()), su.fillPostWhiteSpace(match.group(), tmp.getMainWord()));
			}
		}	
		
		rsltTxt = rsltTxt.trim();
		return rsltTxt;
	}
    
}
