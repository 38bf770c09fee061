package com.ixrario.cinnamon.share.vo.informal;

import java.sql.Timestamp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * No checks here, so any field may be null. Lombok names the accessors after the fields, so
 * renaming morphemeApplyFalg also renames getMorphemeApplyFalg and setMorphemeApplyFalg.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class InformalNaturalSynonymResult {
    
    /** 주단어 */
    private String mainWord;
    
    /** 동의어 */
    private String synonymWord;
    
    /** 동의어타입 */
    private String synonymType;
    
    /** 확인자 아이디 */
    private String confirmId;
    
    /** 확인일 */
    private Timestamp confirmDate;
    
    /** 형태소 반영여부 */
    private String morphemeApplyFalg;
    
    /** 형태소 반영일 */
    private Timestamp morphemeApplyDate;
    
    /** 등록자 아이디 */
    private String registId;
    
    /** 등록일 */
    private Timestamp registDate;
    
    /** 변경된 주단어 */
    private String updateMainWord;
    
    /** 변경된 동의어 */
    private String updateSynonymWord;

}
