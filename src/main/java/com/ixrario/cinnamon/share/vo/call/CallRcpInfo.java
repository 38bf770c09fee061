/*
 * A mutable value object holding the state of one call. It keeps four counters that
 * getIncrementSeq raises, and three scenario slots. ingScenario and initIngScenario pick one slot
 * by reading the top of scenarioStack. The rest are plain properties with getters and setters. The
 * no-arg constructor keeps the field initial values shown below. The builder passes every builder
 * field to the all-args constructor, so unset values arrive as null, 0 or false. equals, hashCode
 * and toString take in every field, so any change to a counter, slot, stack or map changes all
 * three results.
 */
package com.ixrario.cinnamon.share.vo.call;

import com.ixrario.cinnamon.share.types.process.NumberType;
import com.ixrario.cinnamon.share.types.process.ScenarioStatusType;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpScenarioData;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * The Swagger annotations on the class and on each field only describe the model for generated API
 * documentation; no method in this class reads them.
 */
@ApiModel(value = "CallRcpInfo")
public class CallRcpInfo {

    @ApiModelProperty(value = "운영관리코드")
    private String oprMngCode;
    @ApiModelProperty(value = "NLP I/F 맵핑 아이디")
    private String nlpMappingId;
    @ApiModelProperty(value = "nlp 공통봇 맵핑 아이디")
    private String nlpCommonMappingId;
    /**
     * Held as a double, while score below is a String. equals uses Double.compare and hashCode
     * folds the bit pattern, so 0.0 and -0.0 count as different values and NaN equals NaN.
     */
    @ApiModelProperty(value = "의도추론 성공 기준점수")
    private double standardScore;
    @ApiModelProperty(value = "인텐트 아이디")
    private String intentId;
    /**
     * Apart from the setter, constructor and builder, only getIncrementSeq with TRANSACTION_SEQ
     * changes it, adding one before returning the new value.
     */
    @ApiModelProperty(value = "트랜잭션 순번")
    private int transactionSeq;
    /**
     * One of three scenario slots. ingScenario returns it and initIngScenario swaps in a new empty
     * object when the stack top is ING_DEFAULT. It starts as an empty object only for instances
     * from the no-arg constructor; the builder leaves it null unless set.
     */
    @ApiModelProperty(value = "일반 시나리오")
    private BotWorkRcpScenarioData defualtScenario = new BotWorkRcpScenarioData();
    /**
     * Slot chosen by ingScenario and reset by initIngScenario when the stack top is ING_RELATION;
     * null after build unless the builder set it.
     */
    @ApiModelProperty(value = "연관 시나리오")
    private BotWorkRcpScenarioData relationScenario = new BotWorkRcpScenarioData();
    /**
     * Slot chosen by ingScenario and reset by initIngScenario when the stack top is ING_COMMON;
     * null after build unless the builder set it.
     */
    @ApiModelProperty(value = "공통 시나리오")
    private BotWorkRcpScenarioData commonScenario = new BotWorkRcpScenarioData();
    /**
     * Stored, compared and printed, but the scenario helpers select a slot from the stack top and
     * never read this field, so the two can disagree unless callers update both.
     */
    @ApiModelProperty(value = "시나리오 진행 상태 : INTENT, ING, END")
    private ScenarioStatusType scenarioStatus;
    /**
     * Only the top is read here, through peek, and nothing in this class pushes or pops. Callers
     * change it through the live Stack from getScenarioStack. An empty stack makes ingScenario
     * return null and makes initIngScenario throw EmptyStackException.
     */
    @ApiModelProperty(value = "시나리오 진행 상태 : INTENT, ING, END")
    private Stack<ScenarioStatusType> scenarioStack = new Stack<>();
    @ApiModelProperty(value = "고객 발화문")
    private String talkText;
    @ApiModelProperty(value = "고객 번호")
    private String telNo;
    @ApiModelProperty(value = "매장 번호")
    private String dnis;
    /**
     * getIncrementSeq with NO_INPUT_CNT raises it by one per call; nothing here lowers it except
     * the setter or constructor.
     */
    @ApiModelProperty(value = "연속 무응답 횟수")
    private int noInputCnt;
    /**
     * totalRetryCnt and retryCnt are separate cases in getIncrementSeq, and one call raises only
     * one of them, so a caller that wants both counted calls it twice.
     */
    @ApiModelProperty(value = "전체 의도추론 실패 횟수")
    private int totalRetryCnt;
    /**
     * Only the setter, constructor or builder can lower or clear it; getIncrementSeq only adds
     * one.
     */
    @ApiModelProperty(value = "연속 의도추론 실패 횟수")
    private int retryCnt;
    @ApiModelProperty(value = "인텐트명")
    private String intentName;
    /**
     * Kept as a String, unlike the double standardScore; nothing in this class parses or compares
     * the two, so any threshold check has to convert it first.
     */
    @ApiModelProperty(value = "의도추론률")
    private String score;
    /**
     * Not one of the counters getIncrementSeq handles; it changes only through the setter,
     * constructor or builder.
     */
    @ApiModelProperty(value = "대화 순번")
    private int talkSeqNo;
    @ApiModelProperty(value = "fallback 메시지")
    private String fallbackMsg;
    @ApiModelProperty(value = "Fallback 음성파일 path")
    private String fallbackVoiceFile; // Fallback 음성파일 path
    @ApiModelProperty(value = "AI 인사말")
    private String aiGreeting;
    @ApiModelProperty(value = "이전 멘트")
    private String beforeMent;
    /**
     * In hashCode this flag adds 79 when true and 97 when false.
     */
    @ApiModelProperty(value = "고객 최초 발화 여부")
    private boolean custInitTalk;
    @ApiModelProperty(value = "전화 종료 사유")
    private String callEndReason;
    @ApiModelProperty(value = "수행 동작")
    private String action;
    /**
     * The three flags here are Strings, not booleans; equals compares them with String.equals, so
     * exact text and case decide equality.
     */
    @ApiModelProperty(value = "AI 예약 접수 여부")
    private String aiReservationReceiptYn;
    @ApiModelProperty(value = "예약 가능 여부")
    private String reservationYn;
    @ApiModelProperty(value = "예약 자동 확정 여부")
    private String aiReservationConfirmYn;
    @ApiModelProperty(value = "업종")
    private String lclasCd;
    /**
     * The "N" value exists only for instances from the no-arg constructor; a builder that never
     * sets bargeIn produces null.
     */
    @ApiModelProperty(value = "바진설정")
    private String bargeIn = "N";
    /**
     * Defaults to 0 from both constructors unless set.
     */
    @ApiModelProperty(value = "DTMF 최대길이")
    private int maxDigit;
    /**
     * 100 holds only for the no-arg constructor; a builder that never sets speed passes 0,
     * overwriting it.
     */
    @ApiModelProperty(value = "발화 속도")
    private int speed = 100;
    /**
     * The map is returned by reference from getVbData, so callers add entries in place. Its
     * contents take part in equals and hashCode, so changing an entry changes the hash.
     */
    @ApiModelProperty(value = "vbData")
    private Map<String, Object> vbData = new HashMap<>();

    /**
     * Assigns each argument as given, with no checks and no copies. A null scenario, stack or map
     * therefore replaces the initialized values above. The parameter order must match the argument
     * list in CallRcpInfoBuilder.build exactly.
     */
    public CallRcpInfo(String oprMngCode, String nlpMappingId, String nlpCommonMappingId,
        double standardScore, String intentId, int transactionSeq,
        BotWorkRcpScenarioData defualtScenario, BotWorkRcpScenarioData relationScenario,
        BotWorkRcpScenarioData commonScenario, ScenarioStatusType scenarioStatus,
        Stack<ScenarioStatusType> scenarioStack, String talkText, String telNo,
        String dnis, int noInputCnt, int totalRetryCnt, int retryCnt, String intentName,
        String score, int talkSeqNo, String fallbackMsg, String fallbackVoiceFile,
        String aiGreeting, String beforeMent, boolean custInitTalk, String callEndReason,
        String action, String aiReservationReceiptYn, String reservationYn,
        String aiReservationConfirmYn, String lclasCd, String bargeIn, int maxDigit,
        int speed, Map<String, Object> vbData) {
        this.oprMngCode = oprMngCode;
        this.nlpMappingId = nlpMappingId;
        this.nlpCommonMappingId = nlpCommonMappingId;
        this.standardScore = standardScore;
        this.intentId = intentId;
        this.transactionSeq = transactionSeq;
        // The caller's scenario objects, stack and map are stored by reference, so from here on
        // they are shared with whoever passed them in.
        this.defualtScenario = defualtScenario;
        this.relationScenario = relationScenario;
        this.commonScenario = commonScenario;
        this.scenarioStatus = scenarioStatus;
        this.scenarioStack = scenarioStack;
        this.talkText = talkText;
        this.telNo = telNo;
        this.dnis = dnis;
        this.noInputCnt = noInputCnt;
        this.totalRetryCnt = totalRetryCnt;
        this.retryCnt = retryCnt;
        this.intentName = intentName;
        this.score = score;
        this.talkSeqNo = talkSeqNo;
        this.fallbackMsg = fallbackMsg;
        this.fallbackVoiceFile = fallbackVoiceFile;
        this.aiGreeting = aiGreeting;
        this.beforeMent = beforeMent;
        this.custInitTalk = custInitTalk;
        this.callEndReason = callEndReason;
        this.action = action;
        this.aiReservationReceiptYn = aiReservationReceiptYn;
        this.reservationYn = reservationYn;
        this.aiReservationConfirmYn = aiReservationConfirmYn;
        this.lclasCd = lclasCd;
        // A null here replaces the "N" initial value; the builder passes null when bargeIn was
        // never set.
        this.bargeIn = bargeIn;
        this.maxDigit = maxDigit;
        // Likewise a builder that never set speed passes 0 here, replacing 100.
        this.speed = speed;
        this.vbData = vbData;
    }

    /**
     * Adds one to the counter named by numberType and returns the new value. For example, retryCnt
     * 2 becomes 3 and 3 is returned, and the first call on a counter at 0 returns 1. Any other
     * NumberType reaches default, changes nothing and returns 0. A null argument throws
     * NullPointerException at the switch, and a counter at Integer.MAX_VALUE wraps to
     * Integer.MIN_VALUE.
     */
    public int getIncrementSeq(NumberType numberType) {
        int num = 0;

        switch (numberType) {
            case NO_INPUT_CNT:
                // Pre-increment: the field is raised first, so num receives the updated value
                // rather than the old one.
                num = ++noInputCnt;
                break;

            case RETRY_CNT:
                num = ++retryCnt;
                break;

            case TOTAL_RETRY_CNT:
                num = ++totalRetryCnt;
                break;

            // TRANSACTION_SEQ is handled the same way; talkSeqNo has no case here.
            case TRANSACTION_SEQ:
                num = ++transactionSeq;
                break;

            // Returning 0 here lets a caller tell an unhandled type apart from a real result, as
            // long as counters start at 0 or above.
            default:
                break;
        }

        return num;
    }

    /**
     * Returns the live object in the slot named by the stack top, so edits to the result change
     * this instance. An empty stack gives null. ING_COMMON, ING_RELATION and ING_DEFAULT pick
     * their slot, and a slot that is itself null is returned as null. Any other top value returns
     * a new empty object stored nowhere, so writes to it are lost.
     */
    public BotWorkRcpScenarioData ingScenario() {
        // Only the default branch returns this object; it is created even when the empty-stack
        // check then returns null.
        BotWorkRcpScenarioData resultScenario = new BotWorkRcpScenarioData();
        // Checked before peek, because peek on an empty java.util.Stack throws
        // EmptyStackException.
        if (scenarioStack.size() == 0) {
            return null;
        }

        // peek reads the top without removing it, so repeated calls leave the stack as it was.
        switch (scenarioStack.peek()) {

            case ING_COMMON:
                resultScenario = commonScenario;
                break;

            case ING_RELATION:
                resultScenario = relationScenario;
                break;

            case ING_DEFAULT:
                resultScenario = defualtScenario;
                break;

            default:
                break;
        }
        return resultScenario;
    }

    /**
     * Replaces the slot named by the stack top with a new empty object. Any reference taken
     * earlier from ingScenario or a getter still points to the old object and no longer reflects
     * this instance. Unlike ingScenario there is no empty check, so this throws
     * EmptyStackException on an empty stack. Any other top value leaves all three slots unchanged.
     */
    public void initIngScenario() {
        switch (scenarioStack.peek()) {
            case ING_COMMON:
                commonScenario = new BotWorkRcpScenarioData();
                break;

            case ING_RELATION:
                relationScenario = new BotWorkRcpScenarioData();
                break;

            case ING_DEFAULT:
                defualtScenario = new BotWorkRcpScenarioData();
                break;

            default:
                break;
        }
    }

    /**
     * The returned builder's fields have no initial values, so anything not set reaches the
     * constructor as null, 0 or false.
     */
    public static CallRcpInfoBuilder builder() {
        return new CallRcpInfoBuilder();
    }

    public String getOprMngCode() {
        return this.oprMngCode;
    }

    public String getNlpMappingId() {
        return this.nlpMappingId;
    }

    public String getNlpCommonMappingId() {
        return this.nlpCommonMappingId;
    }

    public double getStandardScore() {
        return this.standardScore;
    }

    public String getIntentId() {
        return this.intentId;
    }

    public int getTransactionSeq() {
        return this.transactionSeq;
    }

    /**
     * Returns the stored object itself, not a copy; changes through it show up in this instance
     * and in its equals and hashCode.
     */
    public BotWorkRcpScenarioData getDefualtScenario() {
        return this.defualtScenario;
    }

    public BotWorkRcpScenarioData getRelationScenario() {
        return this.relationScenario;
    }

    public BotWorkRcpScenarioData getCommonScenario() {
        return this.commonScenario;
    }

    public ScenarioStatusType getScenarioStatus() {
        return this.scenarioStatus;
    }

    /**
     * Returns the stored Stack itself; pushes and pops made through it decide what ingScenario and
     * initIngScenario act on.
     */
    public Stack<ScenarioStatusType> getScenarioStack() {
        return this.scenarioStack;
    }

    public String getTalkText() {
        return this.talkText;
    }

    public String getTelNo() {
        return this.telNo;
    }

    public String getDnis() {
        return this.dnis;
    }

    public int getNoInputCnt() {
        return this.noInputCnt;
    }

    public int getTotalRetryCnt() {
        return this.totalRetryCnt;
    }

    public int getRetryCnt() {
        return this.retryCnt;
    }

    public String getIntentName() {
        return this.intentName;
    }

    public String getScore() {
        return this.score;
    }

    public int getTalkSeqNo() {
        return this.talkSeqNo;
    }

    public String getFallbackMsg() {
        return this.fallbackMsg;
    }

    public String getFallbackVoiceFile() {
        return this.fallbackVoiceFile;
    }

    public String getAiGreeting() {
        return this.aiGreeting;
    }

    public String getBeforeMent() {
        return this.beforeMent;
    }

    public boolean isCustInitTalk() {
        return this.custInitTalk;
    }

    public String getCallEndReason() {
        return this.callEndReason;
    }

    public String getAction() {
        return this.action;
    }

    public String getAiReservationReceiptYn() {
        return this.aiReservationReceiptYn;
    }

    public String getReservationYn() {
        return this.reservationYn;
    }

    public String getAiReservationConfirmYn() {
        return this.aiReservationConfirmYn;
    }

    public String getLclasCd() {
        return this.lclasCd;
    }

    public String getBargeIn() {
        return this.bargeIn;
    }

    public int getMaxDigit() {
        return this.maxDigit;
    }

    public int getSpeed() {
        return this.speed;
    }

    /**
     * Returns the stored map itself, so callers can put entries directly without calling
     * setVbData.
     */
    public Map<String, Object> getVbData() {
        return this.vbData;
    }

    public void setOprMngCode(final String oprMngCode) {
        this.oprMngCode = oprMngCode;
    }

    public void setNlpMappingId(final String nlpMappingId) {
        this.nlpMappingId = nlpMappingId;
    }

    public void setNlpCommonMappingId(final String nlpCommonMappingId) {
        this.nlpCommonMappingId = nlpCommonMappingId;
    }

    public void setStandardScore(final double standardScore) {
        this.standardScore = standardScore;
    }

    public void setIntentId(final String intentId) {
        this.intentId = intentId;
    }

    public void setTransactionSeq(final int transactionSeq) {
        this.transactionSeq = transactionSeq;
    }

    public void setDefualtScenario(final BotWorkRcpScenarioData defualtScenario) {
        this.defualtScenario = defualtScenario;
    }

    public void setRelationScenario(final BotWorkRcpScenarioData relationScenario) {
        this.relationScenario = relationScenario;
    }

    public void setCommonScenario(final BotWorkRcpScenarioData commonScenario) {
        this.commonScenario = commonScenario;
    }

    public void setScenarioStatus(final ScenarioStatusType scenarioStatus) {
        this.scenarioStatus = scenarioStatus;
    }

    /**
     * Replaces the whole stack. With null, ingScenario throws NullPointerException at size() and
     * initIngScenario at peek().
     */
    public void setScenarioStack(final Stack<ScenarioStatusType> scenarioStack) {
        this.scenarioStack = scenarioStack;
    }

    public void setTalkText(final String talkText) {
        this.talkText = talkText;
    }

    public void setTelNo(final String telNo) {
        this.telNo = telNo;
    }

    public void setDnis(final String dnis) {
        this.dnis = dnis;
    }

    /**
     * Apart from the constructor and builder, this is the only way to lower the counter, since
     * getIncrementSeq only raises it.
     */
    public void setNoInputCnt(final int noInputCnt) {
        this.noInputCnt = noInputCnt;
    }

    public void setTotalRetryCnt(final int totalRetryCnt) {
        this.totalRetryCnt = totalRetryCnt;
    }

    public void setRetryCnt(final int retryCnt) {
        this.retryCnt = retryCnt;
    }

    public void setIntentName(final String intentName) {
        this.intentName = intentName;
    }

    public void setScore(final String score) {
        this.score = score;
    }

    public void setTalkSeqNo(final int talkSeqNo) {
        this.talkSeqNo = talkSeqNo;
    }

    public void setFallbackMsg(final String fallbackMsg) {
        this.fallbackMsg = fallbackMsg;
    }

    public void setFallbackVoiceFile(final String fallbackVoiceFile) {
        this.fallbackVoiceFile = fallbackVoiceFile;
    }

    public void setAiGreeting(final String aiGreeting) {
        this.aiGreeting = aiGreeting;
    }

    public void setBeforeMent(final String beforeMent) {
        this.beforeMent = beforeMent;
    }

    public void setCustInitTalk(final boolean custInitTalk) {
        this.custInitTalk = custInitTalk;
    }

    public void setCallEndReason(final String callEndReason) {
        this.callEndReason = callEndReason;
    }

    public void setAction(final String action) {
        this.action = action;
    }

    public void setAiReservationReceiptYn(final String aiReservationReceiptYn) {
        this.aiReservationReceiptYn = aiReservationReceiptYn;
    }

    public void setReservationYn(final String reservationYn) {
        this.reservationYn = reservationYn;
    }

    public void setAiReservationConfirmYn(final String aiReservationConfirmYn) {
        this.aiReservationConfirmYn = aiReservationConfirmYn;
    }

    public void setLclasCd(final String lclasCd) {
        this.lclasCd = lclasCd;
    }

    /**
     * No validation: any String, including null, is stored as given.
     */
    public void setBargeIn(final String bargeIn) {
        this.bargeIn = bargeIn;
    }

    public void setMaxDigit(final int maxDigit) {
        this.maxDigit = maxDigit;
    }

    /**
     * No range check; the value is stored as given.
     */
    public void setSpeed(final int speed) {
        this.speed = speed;
    }

    /**
     * The given map is stored by reference, and null is accepted; a later getVbData then returns
     * null.
     */
    public void setVbData(final Map<String, Object> vbData) {
        this.vbData = vbData;
    }

    /**
     * Compares every field, including counters, scenario slots, stack and map, so two instances
     * stop being equal as soon as one counter moves. Reference fields are compared null-safely:
     * both null counts as equal, one null as unequal, and otherwise the field's own equals
     * decides.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CallRcpInfo)) return false;
        final CallRcpInfo other = (CallRcpInfo) o;
        // Asked of the other object, so a subclass that narrows canEqual can refuse equality with
        // a plain CallRcpInfo from either side, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$oprMngCode = this.getOprMngCode();
        final Object other$oprMngCode = other.getOprMngCode();
        if (this$oprMngCode == null ? other$oprMngCode != null : !this$oprMngCode.equals(other$oprMngCode)) return false;
        final Object this$nlpMappingId = this.getNlpMappingId();
        final Object other$nlpMappingId = other.getNlpMappingId();
        if (this$nlpMappingId == null ? other$nlpMappingId != null : !this$nlpMappingId.equals(other$nlpMappingId)) return false;
        final Object this$nlpCommonMappingId = this.getNlpCommonMappingId();
        final Object other$nlpCommonMappingId = other.getNlpCommonMappingId();
        if (this$nlpCommonMappingId == null ? other$nlpCommonMappingId != null : !this$nlpCommonMappingId.equals(other$nlpCommonMappingId)) return false;
        // Double.compare rather than == so that NaN matches NaN and 0.0 differs from -0.0, in line
        // with the bit-based hash below.
        if (Double.compare(this.getStandardScore(), other.getStandardScore()) != 0) return false;
        final Object this$intentId = this.getIntentId();
        final Object other$intentId = other.getIntentId();
        if (this$intentId == null ? other$intentId != null : !this$intentId.equals(other$intentId)) return false;
        if (this.getTransactionSeq() != other.getTransactionSeq()) return false;
        final Object this$defualtScenario = this.getDefualtScenario();
        final Object other$defualtScenario = other.getDefualtScenario();
        if (this$defualtScenario == null ? other$defualtScenario != null : !this$defualtScenario.equals(other$defualtScenario)) return false;
        final Object this$relationScenario = this.getRelationScenario();
        final Object other$relationScenario = other.getRelationScenario();
        if (this$relationScenario == null ? other$relationScenario != null : !this$relationScenario.equals(other$relationScenario)) return false;
        final Object this$commonScenario = this.getCommonScenario();
        final Object other$commonScenario = other.getCommonScenario();
        if (this$commonScenario == null ? other$commonScenario != null : !this$commonScenario.equals(other$commonScenario)) return false;
        final Object this$scenarioStatus = this.getScenarioStatus();
        final Object other$scenarioStatus = other.getScenarioStatus();
        if (this$scenarioStatus == null ? other$scenarioStatus != null : !this$scenarioStatus.equals(other$scenarioStatus)) return false;
        final Object this$scenarioStack = this.getScenarioStack();
        final Object other$scenarioStack = other.getScenarioStack();
        // Stack inherits list equality from java.util.Vector, so both stacks must hold equal
        // elements in the same order.
        if (this$scenarioStack == null ? other$scenarioStack != null : !this$scenarioStack.equals(other$scenarioStack)) return false;
        final Object this$talkText = this.getTalkText();
        final Object other$talkText = other.getTalkText();
        if (this$talkText == null ? other$talkText != null : !this$talkText.equals(other$talkText)) return false;
        final Object this$telNo = this.getTelNo();
        final Object other$telNo = other.getTelNo();
        if (this$telNo == null ? other$telNo != null : !this$telNo.equals(other$telNo)) return false;
        final Object this$dnis = this.getDnis();
        final Object other$dnis = other.getDnis();
        if (this$dnis == null ? other$dnis != null : !this$dnis.equals(other$dnis)) return false;
        if (this.getNoInputCnt() != other.getNoInputCnt()) return false;
        if (this.getTotalRetryCnt() != other.getTotalRetryCnt()) return false;
        if (this.getRetryCnt() != other.getRetryCnt()) return false;
        final Object this$intentName = this.getIntentName();
        final Object other$intentName = other.getIntentName();
        if (this$intentName == null ? other$intentName != null : !this$intentName.equals(other$intentName)) return false;
        final Object this$score = this.getScore();
        final Object other$score = other.getScore();
        if (this$score == null ? other$score != null : !this$score.equals(other$score)) return false;
        if (this.getTalkSeqNo() != other.getTalkSeqNo()) return false;
        final Object this$fallbackMsg = this.getFallbackMsg();
        final Object other$fallbackMsg = other.getFallbackMsg();
        if (this$fallbackMsg == null ? other$fallbackMsg != null : !this$fallbackMsg.equals(other$fallbackMsg)) return false;
        final Object this$fallbackVoiceFile = this.getFallbackVoiceFile();
        final Object other$fallbackVoiceFile = other.getFallbackVoiceFile();
        if (this$fallbackVoiceFile == null ? other$fallbackVoiceFile != null : !this$fallbackVoiceFile.equals(other$fallbackVoiceFile)) return false;
        final Object this$aiGreeting = this.getAiGreeting();
        final Object other$aiGreeting = other.getAiGreeting();
        if (this$aiGreeting == null ? other$aiGreeting != null : !this$aiGreeting.equals(other$aiGreeting)) return false;
        final Object this$beforeMent = this.getBeforeMent();
        final Object other$beforeMent = other.getBeforeMent();
        if (this$beforeMent == null ? other$beforeMent != null : !this$beforeMent.equals(other$beforeMent)) return false;
        if (this.isCustInitTalk() != other.isCustInitTalk()) return false;
        final Object this$callEndReason = this.getCallEndReason();
        final Object other$callEndReason = other.getCallEndReason();
        if (this$callEndReason == null ? other$callEndReason != null : !this$callEndReason.equals(other$callEndReason)) return false;
        final Object this$action = this.getAction();
        final Object other$action = other.getAction();
        if (this$action == null ? other$action != null : !this$action.equals(other$action)) return false;
        final Object this$aiReservationReceiptYn = this.getAiReservationReceiptYn();
        final Object other$aiReservationReceiptYn = other.getAiReservationReceiptYn();
        if (this$aiReservationReceiptYn == null ? other$aiReservationReceiptYn != null : !this$aiReservationReceiptYn.equals(other$aiReservationReceiptYn)) return false;
        final Object this$reservationYn = this.getReservationYn();
        final Object other$reservationYn = other.getReservationYn();
        if (this$reservationYn == null ? other$reservationYn != null : !this$reservationYn.equals(other$reservationYn)) return false;
        final Object this$aiReservationConfirmYn = this.getAiReservationConfirmYn();
        final Object other$aiReservationConfirmYn = other.getAiReservationConfirmYn();
        if (this$aiReservationConfirmYn == null ? other$aiReservationConfirmYn != null : !this$aiReservationConfirmYn.equals(other$aiReservationConfirmYn)) return false;
        final Object this$lclasCd = this.getLclasCd();
        final Object other$lclasCd = other.getLclasCd();
        if (this$lclasCd == null ? other$lclasCd != null : !this$lclasCd.equals(other$lclasCd)) return false;
        final Object this$bargeIn = this.getBargeIn();
        final Object other$bargeIn = other.getBargeIn();
        if (this$bargeIn == null ? other$bargeIn != null : !this$bargeIn.equals(other$bargeIn)) return false;
        if (this.getMaxDigit() != other.getMaxDigit()) return false;
        if (this.getSpeed() != other.getSpeed()) return false;
        final Object this$vbData = this.getVbData();
        final Object other$vbData = other.getVbData();
        // Map equality follows the java.util.Map contract and compares entries, not the map class,
        // so a HashMap and another Map with the same entries are equal.
        if (this$vbData == null ? other$vbData != null : !this$vbData.equals(other$vbData)) return false;
        return true;
    }

    /**
     * Returns true for any CallRcpInfo, including subclasses; a subclass that overrides it lets
     * equals reject a plain CallRcpInfo.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CallRcpInfo;
    }

    /**
     * Mixes fields in the order equals checks them, as result = result * 59 + field hash, with 43
     * for a null reference. For example, with null oprMngCode and nlpMappingId the first two steps
     * give 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061, with int overflow wrapping. Mutable
     * fields take part, so an instance must not change while it is a key in a hash-based
     * collection.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $oprMngCode = this.getOprMngCode();
        result = result * PRIME + ($oprMngCode == null ? 43 : $oprMngCode.hashCode());
        final Object $nlpMappingId = this.getNlpMappingId();
        result = result * PRIME + ($nlpMappingId == null ? 43 : $nlpMappingId.hashCode());
        final Object $nlpCommonMappingId = this.getNlpCommonMappingId();
        result = result * PRIME + ($nlpCommonMappingId == null ? 43 : $nlpCommonMappingId.hashCode());
        // Folds the 64-bit pattern into an int by XORing the high 32 bits onto the low ones, the
        // same fold Double.hashCode uses; 0.0 contributes 0 while -0.0 does not.
        final long $standardScore = Double.doubleToLongBits(this.getStandardScore());
        result = result * PRIME + (int) ($standardScore >>> 32 ^ $standardScore);
        final Object $intentId = this.getIntentId();
        result = result * PRIME + ($intentId == null ? 43 : $intentId.hashCode());
        result = result * PRIME + this.getTransactionSeq();
        final Object $defualtScenario = this.getDefualtScenario();
        result = result * PRIME + ($defualtScenario == null ? 43 : $defualtScenario.hashCode());
        final Object $relationScenario = this.getRelationScenario();
        result = result * PRIME + ($relationScenario == null ? 43 : $relationScenario.hashCode());
        final Object $commonScenario = this.getCommonScenario();
        result = result * PRIME + ($commonScenario == null ? 43 : $commonScenario.hashCode());
        final Object $scenarioStatus = this.getScenarioStatus();
        result = result * PRIME + ($scenarioStatus == null ? 43 : $scenarioStatus.hashCode());
        final Object $scenarioStack = this.getScenarioStack();
        result = result * PRIME + ($scenarioStack == null ? 43 : $scenarioStack.hashCode());
        final Object $talkText = this.getTalkText();
        result = result * PRIME + ($talkText == null ? 43 : $talkText.hashCode());
        final Object $telNo = this.getTelNo();
        result = result * PRIME + ($telNo == null ? 43 : $telNo.hashCode());
        final Object $dnis = this.getDnis();
        result = result * PRIME + ($dnis == null ? 43 : $dnis.hashCode());
        result = result * PRIME + this.getNoInputCnt();
        result = result * PRIME + this.getTotalRetryCnt();
        result = result * PRIME + this.getRetryCnt();
        final Object $intentName = this.getIntentName();
        result = result * PRIME + ($intentName == null ? 43 : $intentName.hashCode());
        final Object $score = this.getScore();
        result = result * PRIME + ($score == null ? 43 : $score.hashCode());
        result = result * PRIME + this.getTalkSeqNo();
        final Object $fallbackMsg = this.getFallbackMsg();
        result = result * PRIME + ($fallbackMsg == null ? 43 : $fallbackMsg.hashCode());
        final Object $fallbackVoiceFile = this.getFallbackVoiceFile();
        result = result * PRIME + ($fallbackVoiceFile == null ? 43 : $fallbackVoiceFile.hashCode());
        final Object $aiGreeting = this.getAiGreeting();
        result = result * PRIME + ($aiGreeting == null ? 43 : $aiGreeting.hashCode());
        final Object $beforeMent = this.getBeforeMent();
        result = result * PRIME + ($beforeMent == null ? 43 : $beforeMent.hashCode());
        // Two fixed primes for true and false, so a false flag still changes the hash instead of
        // adding 0.
        result = result * PRIME + (this.isCustInitTalk() ? 79 : 97);
        final Object $callEndReason = this.getCallEndReason();
        result = result * PRIME + ($callEndReason == null ? 43 : $callEndReason.hashCode());
        final Object $action = this.getAction();
        result = result * PRIME + ($action == null ? 43 : $action.hashCode());
        final Object $aiReservationReceiptYn = this.getAiReservationReceiptYn();
        result = result * PRIME + ($aiReservationReceiptYn == null ? 43 : $aiReservationReceiptYn.hashCode());
        final Object $reservationYn = this.getReservationYn();
        result = result * PRIME + ($reservationYn == null ? 43 : $reservationYn.hashCode());
        final Object $aiReservationConfirmYn = this.getAiReservationConfirmYn();
        result = result * PRIME + ($aiReservationConfirmYn == null ? 43 : $aiReservationConfirmYn.hashCode());
        final Object $lclasCd = this.getLclasCd();
        result = result * PRIME + ($lclasCd == null ? 43 : $lclasCd.hashCode());
        final Object $bargeIn = this.getBargeIn();
        result = result * PRIME + ($bargeIn == null ? 43 : $bargeIn.hashCode());
        result = result * PRIME + this.getMaxDigit();
        result = result * PRIME + this.getSpeed();
        final Object $vbData = this.getVbData();
        result = result * PRIME + ($vbData == null ? 43 : $vbData.hashCode());
        return result;
    }

    /**
     * Prints every field in declaration order, including telNo, talkText and the full stack and
     * map contents. Nested objects appear through their own toString.
     */
    public String toString() {
        return "CallRcpInfo(oprMngCode=" + this.getOprMngCode() + ", nlpMappingId=" + this.getNlpMappingId() + ", nlpCommonMappingId=" + this.getNlpCommonMappingId() + ", standardScore=" + this.getStandardScore() + ", intentId=" + this.getIntentId() + ", transactionSeq=" + this.getTransactionSeq() + ", defualtScenario=" + this.getDefualtScenario() + ", relationScenario=" + this.getRelationScenario() + ", commonScenario=" + this.getCommonScenario() + ", scenarioStatus=" + this.getScenarioStatus() + ", scenarioStack=" + this.getScenarioStack() + ", talkText=" + this.getTalkText() + ", telNo=" + this.getTelNo() + ", dnis=" + this.getDnis() + ", noInputCnt=" + this.getNoInputCnt() + ", totalRetryCnt=" + this.getTotalRetryCnt() + ", retryCnt=" + this.getRetryCnt() + ", intentName=" + this.getIntentName() + ", score=" + this.getScore() + ", talkSeqNo=" + this.getTalkSeqNo() + ", fallbackMsg=" + this.getFallbackMsg() + ", fallbackVoiceFile=" + this.getFallbackVoiceFile() + ", aiGreeting=" + this.getAiGreeting() + ", beforeMent=" + this.getBeforeMent() + ", custInitTalk=" + this.isCustInitTalk() + ", callEndReason=" + this.getCallEndReason() + ", action=" + this.getAction() + ", aiReservationReceiptYn=" + this.getAiReservationReceiptYn() + ", reservationYn=" + this.getReservationYn() + ", aiReservationConfirmYn=" + this.getAiReservationConfirmYn() + ", lclasCd=" + this.getLclasCd() + ", bargeIn=" + this.getBargeIn() + ", maxDigit=" + this.getMaxDigit() + ", speed=" + this.getSpeed() + ", vbData=" + this.getVbData() + ")";
    }

    /**
     * The only way to get the field initial values: empty scenario objects, an empty stack and
     * map, bargeIn "N" and speed 100.
     */
    public CallRcpInfo() {
    }

    /**
     * Mirrors every field of CallRcpInfo but without initial values. Each named method stores its
     * argument and returns the same builder for chaining. build does not reset the builder, so two
     * builds from one builder share the same scenario objects, stack and map.
     */
    public static class CallRcpInfoBuilder {
        private String oprMngCode;
        private String nlpMappingId;
        private String nlpCommonMappingId;
        private double standardScore;
        private String intentId;
        private int transactionSeq;
        private BotWorkRcpScenarioData defualtScenario;
        private BotWorkRcpScenarioData relationScenario;
        private BotWorkRcpScenarioData commonScenario;
        private ScenarioStatusType scenarioStatus;
        /**
         * Left null unless scenarioStack(...) is called, so the built instance then has no stack
         * for ingScenario to read.
         */
        private Stack<ScenarioStatusType> scenarioStack;
        private String talkText;
        private String telNo;
        private String dnis;
        private int noInputCnt;
        private int totalRetryCnt;
        private int retryCnt;
        private String intentName;
        private String score;
        private int talkSeqNo;
        private String fallbackMsg;
        private String fallbackVoiceFile;
        private String aiGreeting;
        private String beforeMent;
        private boolean custInitTalk;
        private String callEndReason;
        private String action;
        private String aiReservationReceiptYn;
        private String reservationYn;
        private String aiReservationConfirmYn;
        private String lclasCd;
        /**
         * Null and 0 unless set; these values overwrite the "N" and 100 that only the no-arg
         * constructor keeps.
         */
        private String bargeIn;
        private int maxDigit;
        private int speed;
        private Map<String, Object> vbData;

        /**
         * Package-private, so code outside this package gets a builder through
         * CallRcpInfo.builder().
         */
        CallRcpInfoBuilder() {
        }

        public CallRcpInfoBuilder oprMngCode(final String oprMngCode) {
            this.oprMngCode = oprMngCode;
            return this;
        }

        public CallRcpInfoBuilder nlpMappingId(final String nlpMappingId) {
            this.nlpMappingId = nlpMappingId;
            return this;
        }

        public CallRcpInfoBuilder nlpCommonMappingId(final String nlpCommonMappingId) {
            this.nlpCommonMappingId = nlpCommonMappingId;
            return this;
        }

        public CallRcpInfoBuilder standardScore(final double standardScore) {
            this.standardScore = standardScore;
            return this;
        }

        public CallRcpInfoBuilder intentId(final String intentId) {
            this.intentId = intentId;
            return this;
        }

        public CallRcpInfoBuilder transactionSeq(final int transactionSeq) {
            this.transactionSeq = transactionSeq;
            return this;
        }

        public CallRcpInfoBuilder defualtScenario(final BotWorkRcpScenarioData defualtScenario) {
            this.defualtScenario = defualtScenario;
            return this;
        }

        public CallRcpInfoBuilder relationScenario(final BotWorkRcpScenarioData relationScenario) {
            this.relationScenario = relationScenario;
            return this;
        }

        public CallRcpInfoBuilder commonScenario(final BotWorkRcpScenarioData commonScenario) {
            this.commonScenario = commonScenario;
            return this;
        }

        public CallRcpInfoBuilder scenarioStatus(final ScenarioStatusType scenarioStatus) {
            this.scenarioStatus = scenarioStatus;
            return this;
        }

        /**
         * Stores the given Stack as is; the built instance and the caller then share the same
         * stack.
         */
        public CallRcpInfoBuilder scenarioStack(final Stack<ScenarioStatusType> scenarioStack) {
            this.scenarioStack = scenarioStack;
            return this;
        }

        public CallRcpInfoBuilder talkText(final String talkText) {
            this.talkText = talkText;
            return this;
        }

        public CallRcpInfoBuilder telNo(final String telNo) {
            this.telNo = telNo;
            return this;
        }

        public CallRcpInfoBuilder dnis(final String dnis) {
            this.dnis = dnis;
            return this;
        }

        public CallRcpInfoBuilder noInputCnt(final int noInputCnt) {
            this.noInputCnt = noInputCnt;
            return this;
        }

        public CallRcpInfoBuilder totalRetryCnt(final int totalRetryCnt) {
            this.totalRetryCnt = totalRetryCnt;
            return this;
        }

        public CallRcpInfoBuilder retryCnt(final int retryCnt) {
            this.retryCnt = retryCnt;
            return this;
        }

        public CallRcpInfoBuilder intentName(final String intentName) {
            this.intentName = intentName;
            return this;
        }

        public CallRcpInfoBuilder score(final String score) {
            this.score = score;
            return this;
        }

        public CallRcpInfoBuilder talkSeqNo(final int talkSeqNo) {
            this.talkSeqNo = talkSeqNo;
            return this;
        }

        public CallRcpInfoBuilder fallbackMsg(final String fallbackMsg) {
            this.fallbackMsg = fallbackMsg;
            return this;
        }

        public CallRcpInfoBuilder fallbackVoiceFile(final String fallbackVoiceFile) {
            this.fallbackVoiceFile = fallbackVoiceFile;
            return this;
        }

        public CallRcpInfoBuilder aiGreeting(final String aiGreeting) {
            this.aiGreeting = aiGreeting;
            return this;
        }

        public CallRcpInfoBuilder beforeMent(final String beforeMent) {
            this.beforeMent = beforeMent;
            return this;
        }

        public CallRcpInfoBuilder custInitTalk(final boolean custInitTalk) {
            this.custInitTalk = custInitTalk;
            return this;
        }

        public CallRcpInfoBuilder callEndReason(final String callEndReason) {
            this.callEndReason = callEndReason;
            return this;
        }

        public CallRcpInfoBuilder action(final String action) {
            this.action = action;
            return this;
        }

        public CallRcpInfoBuilder aiReservationReceiptYn(final String aiReservationReceiptYn) {
            this.aiReservationReceiptYn = aiReservationReceiptYn;
            return this;
        }

        public CallRcpInfoBuilder reservationYn(final String reservationYn) {
            this.reservationYn = reservationYn;
            return this;
        }

        public CallRcpInfoBuilder aiReservationConfirmYn(final String aiReservationConfirmYn) {
            this.aiReservationConfirmYn = aiReservationConfirmYn;
            return this;
        }

        public CallRcpInfoBuilder lclasCd(final String lclasCd) {
            this.lclasCd = lclasCd;
            return this;
        }

        public CallRcpInfoBuilder bargeIn(final String bargeIn) {
            this.bargeIn = bargeIn;
            return this;
        }

        public CallRcpInfoBuilder maxDigit(final int maxDigit) {
            this.maxDigit = maxDigit;
            return this;
        }

        public CallRcpInfoBuilder speed(final int speed) {
            this.speed = speed;
            return this;
        }

        /**
         * Stores the given map by reference; entries the caller adds later also appear in the
         * built instance.
         */
        public CallRcpInfoBuilder vbData(final Map<String, Object> vbData) {
            this.vbData = vbData;
            return this;
        }

        /**
         * Arguments follow the constructor's parameter order one for one. A new field must go at
         * the same position in both. Neighbouring parameters of the same type, such as the Yn
         * Strings or the int counters, would still compile if swapped and would silently land in
         * the wrong field.
         */
        public CallRcpInfo build() {
            return new CallRcpInfo(this.oprMngCode, this.nlpMappingId, this.nlpCommonMappingId, this.standardScore, this.intentId, this.transactionSeq, this.defualtScenario, this.relationScenario, this.commonScenario, this.scenarioStatus, this.scenarioStack, this.talkText, this.telNo, this.dnis, this.noInputCnt, this.totalRetryCnt, this.retryCnt, this.intentName, this.score, this.talkSeqNo, this.fallbackMsg, this.fallbackVoiceFile, this.aiGreeting, this.beforeMent, this.custInitTalk, this.callEndReason, this.action, this.aiReservationReceiptYn, this.reservationYn, this.aiReservationConfirmYn, this.lclasCd, this.bargeIn, this.maxDigit, this.speed, this.vbData);
        }

        /**
         * Lists the builder's current values, not a built instance; unset fields show as null, 0
         * or false.
         */
        public String toString() {
            return "CallRcpInfo.CallRcpInfoBuilder(oprMngCode=" + this.oprMngCode + ", nlpMappingId=" + this.nlpMappingId + ", nlpCommonMappingId=" + this.nlpCommonMappingId + ", standardScore=" + this.standardScore + ", intentId=" + this.intentId + ", transactionSeq=" + this.transactionSeq + ", defualtScenario=" + this.defualtScenario + ", relationScenario=" + this.relationScenario + ", commonScenario=" + this.commonScenario + ", scenarioStatus=" + this.scenarioStatus + ", scenarioStack=" + this.scenarioStack + ", talkText=" + this.talkText + ", telNo=" + this.telNo + ", dnis=" + this.dnis + ", noInputCnt=" + this.noInputCnt + ", totalRetryCnt=" + this.totalRetryCnt + ", retryCnt=" + this.retryCnt + ", intentName=" + this.intentName + ", score=" + this.score + ", talkSeqNo=" + this.talkSeqNo + ", fallbackMsg=" + this.fallbackMsg + ", fallbackVoiceFile=" + this.fallbackVoiceFile + ", aiGreeting=" + this.aiGreeting + ", beforeMent=" + this.beforeMent + ", custInitTalk=" + this.custInitTalk + ", callEndReason=" + this.callEndReason + ", action=" + this.action + ", aiReservationReceiptYn=" + this.aiReservationReceiptYn + ", reservationYn=" + this.reservationYn + ", aiReservationConfirmYn=" + this.aiReservationConfirmYn + ", lclasCd=" + this.lclasCd + ", bargeIn=" + this.bargeIn + ", maxDigit=" + this.maxDigit + ", speed=" + this.speed + ", vbData=" + this.vbData + ")";
        }
    }
}
