/*
 * Carries the user sequence, user ID, name, trunk group, DNIS number, service group and session ID
 * of one counselor tied to a call. Instances are made with the Lombok builder named
 * GuideCounselorBuilder, and the hand-written setters let callers change any field afterwards. The
 * generated equals and hashCode use all seven fields, so changing a field also changes the
 * object's hashCode.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.call;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@Builder(builderClassName = "GuideCounselorBuilder")
public class GuideCounselor {
    private Integer userSeq;
    private String userId;
    private String userName;
    private String trunkGroup;
    private String dnisNo;
    private String serviceGroup;
    private String sessionId;

    /**
     * build() depends on this package-private constructor, which takes the fields in declaration
     * order; code outside the package creates instances through the builder.
     */
    GuideCounselor(final Integer userSeq, final String userId, final String userName,
                          final String trunkGroup, final String dnisNo,
                          final String serviceGroup, final String sessionId) {
        this.userSeq = userSeq;
        this.userId = userId;
        this.userName = userName;
        this.trunkGroup = trunkGroup;
        this.dnisNo = dnisNo;
        this.serviceGroup = serviceGroup;
        this.sessionId = sessionId;
    }

    public void setUserSeq(final Integer userSeq) {
        this.userSeq = userSeq;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setTrunkGroup(final String trunkGroup) {
        this.trunkGroup = trunkGroup;
    }

    public void setDnisNo(final String dnisNo) {
        this.dnisNo = dnisNo;
    }

    public void setServiceGroup(final String serviceGroup) {
        this.serviceGroup = serviceGroup;
    }

    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }
}
