/*
 * Declares the custom-call operations: list and statistics queries, plus a greeting workflow. In
 * that workflow a background-music key is built, the file is pulled from S3 to local disk, and
 * speech is synthesized with that file path into a temporary greeting. The greeting is then
 * uploaded and finally copied to the live greeting name. One synthesis data object is passed
 * through the greeting steps and carries the local paths that each step sets for the next.
 */
package com.ixrario.cinnamon.core.api.custom.call.service;

import com.ixrario.cinnamon.share.vo.custom.CustomCallCommonResponse;
import com.ixrario.cinnamon.share.vo.custom.CustomCallDetailResult;
import com.ixrario.cinnamon.share.vo.custom.CustomCallListRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallResult;
import com.ixrario.cinnamon.share.vo.custom.CustomCallSpeechSynthesisData;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsOnedayRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsResult;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsStoreRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsStoreResult;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface CustomCallService {

    List<CustomCallResult> listCustomCall(CustomCallListRequest customCallListRequest);

    List<CustomCallDetailResult> listCustomCallDetail(String callId);

    int customCallStatisticsCallCnt(CustomCallStatisticsOnedayRequest customCallStatisticsOnedayRequest);

    List<CustomCallStatisticsResult> listCustomCallStatisticsOneday(CustomCallStatisticsOnedayRequest customCallStatisticsOnedayRequest);

    List<CustomCallStatisticsStoreResult> listCustomCallStatisticsStore(CustomCallStatisticsStoreRequest customCallStatisticsStoreRequest);

    /**
     * Returns an S3 object key built from the file name, not file contents.
     */
    String s3BgmFileInfo(String fileName);

    /**
     * filePathName is the S3 key; on success the local background-music path and name are written
     * back onto the given data object.
     */
    void copyS3ToLocal(CustomCallSpeechSynthesisData customCallSpeechSynthesisData, String filePathName);

    /**
     * Reads the local background-music fields that copyS3ToLocal sets, so it is meant to run after
     * that step.
     */
    Boolean speechSynthesis(CustomCallSpeechSynthesisData customCallSpeechSynthesisData);

    String copyLocalToS3(CustomCallSpeechSynthesisData customCallSpeechSynthesisData);

    CustomCallCommonResponse greetingApply(String downtownNum);

}
