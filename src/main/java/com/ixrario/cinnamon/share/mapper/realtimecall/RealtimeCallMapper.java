/*
 * Declares the MyBatis statements for real-time guide calls. It looks up counselors and trunk
 * routes by service group or dialed number, records each call with its messages and issues, and
 * reads, inserts and updates consultation summaries. Spring injects a MyBatis-generated
 * implementation of this interface.
 */
package com.ixrario.cinnamon.share.mapper.realtimecall;

import com.ixrario.cinnamon.share.vo.reatimecall.call.CallIssue;
import com.ixrario.cinnamon.share.vo.reatimecall.call.CallMessage;
import com.ixrario.cinnamon.share.vo.reatimecall.call.ConsultationSummary;
import com.ixrario.cinnamon.share.vo.reatimecall.call.GuideCounselor;
import com.ixrario.cinnamon.share.vo.reatimecall.call.RealtimeCall;
import com.ixrario.cinnamon.share.vo.reatimecall.call.VGTrunk;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Repository
@Mapper
public interface RealtimeCallMapper {
    List<GuideCounselor> getCounselorsToServiceGroup(String serviceGroupId);
    /**
     * Expects at most one row for the trunk group and number pair; MyBatis throws if several rows
     * match.
     */
    GuideCounselor getGuideCounselor(String trunkGroup, String dnisNo);
    List<VGTrunk> getTrunkInfo(String dnisNo);
    int updateRoomInfoSessionId(String roomId, String sessionId, String sessionId2);
    /**
     * Each insert returns the affected row count, so zero means nothing was written.
     */
    int insertGuideConsultation(RealtimeCall realtimeCall);
    int insertGuideConsultationDetails(CallMessage callMessage);
    int insertConsultationIssue(CallIssue callIssue);
    List<ConsultationSummary> getAutoConsultationSummary(Integer status);
    ConsultationSummary getAutoConsultationSummaryToCallId(String callId);
    int insertConsultationSummary(ConsultationSummary consultationSummary);
    /**
     * Returns the number of summary rows updated for the call id.
     */
    int updateSummaryRegistration(String callId, Integer summaryProgress, String summary, String updateId, LocalDateTime updateDate);

    String getConsultationContentAI(String callId);
    String getConsultationContentGuide(String callId);
    String getForbiddenWords(String serviceGroup);
}
