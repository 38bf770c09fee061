/*
 * Contract for one request-driven synonym conversion and two confirmation checks on a raw
 * utterance, each answered as a single string.
 */
package com.ixrario.cinnamon.core.api.informal.synonym.service;

import com.ixrario.cinnamon.share.vo.informal.InformalSynonymProcessRequest;

import org.springframework.stereotype.Service;

@Service
public interface InformalSynonymService {

	String processInformalSynonymConversion(InformalSynonymProcessRequest informalSynonymProcessRequest);

	String checkInformalSynonymConfirm(String talkText);

	String checkInformalSynonymYesOrNo(String talkText);

}
