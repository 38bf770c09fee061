/*
 * Carries a bot's reply on top of CallResponse: a talk sequence number, a next-talk status, a long
 * mapping id, an interface return code and message, and an untyped vbParam. It is built the same
 * way as the request: builder() gives a BotResponseBuilderImpl, its setters chain by returning
 * self(), and build() hands the builder to the protected constructor, which lets CallResponse copy
 * its own values before the six local ones. Setters keep the object mutable, and equals, hashCode
 * and toString use only the six fields declared here.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 응답
 */

@ApiModel("BotResponse")
public class BotResponse extends CallResponse {
	
	/**
	 * 대화 순번 
	 */
	@ApiModelProperty(value = "대화 순번")
	private int talkSeqNo;
	/**
	 * 상태 정보
	 */
	@ApiModelProperty(value = "상태 정보")
	private String nextTalkStatus;
	/**
	 * nlp intent ID
	 */
	@ApiModelProperty(value = "nlp intent ID")
	private long ifMappingId;
	/**
	 * 인터페이스 응답코드
	 */
	@ApiModelProperty(value = "인터페이스 응답코드")
	private String ifReturnCode;
	/**
	 * 인터페이스 응답메시지
	 */
	@ApiModelProperty(value = "인터페이스 응답메시지")
	private String ifReturnMsg;
	/**
	 * 추가 응답 정보 
	 */
	@ApiModelProperty(value = "추가 응답 정보") 
	private Object vbParam;
	 
	
	/**
	 * super(t) runs first so that CallResponseBuilder's values reach the parent. Unset builder
	 * fields arrive as null, or 0 for talkSeqNo and ifMappingId.
	 */
	protected BotResponse(final BotResponseBuilder<?, ?> t) {
		super(t);
		this.talkSeqNo = t.talkSeqNo;
		this.nextTalkStatus = t.nextTalkStatus;
		this.ifMappingId = t.ifMappingId;
		this.ifReturnCode = t.ifReturnCode;
		this.ifReturnMsg = t.ifReturnMsg;
		this.vbParam = t.vbParam;
	}

	/**
	 * Each call returns a new, empty builder.
	 */
	public static BotResponseBuilder<?, ?> builder() {
		return new BotResponseBuilderImpl();
	}
	
	
	/**
	 * 대화 순번 
	 */
	public int getTalkSeqNo() {
		return talkSeqNo;
	}
	/**
	 * 상태 정보
	 */
	public String getNextTalkStatus() {
		return nextTalkStatus;
	}
	/**
	 * nlp intent ID
	 */
	public long getIfMappingId() {
		return ifMappingId;
	}
	/**
	 * 인터페이스 응답코드
	 */
	public String getIfReturnCode() {
		return ifReturnCode;
	}
	/**
	 * 인터페이스 응답메시지
	 */
	public String getIfReturnMsg() {
		return ifReturnMsg;
	}
	/**
	 * 추가 응답 정보 
	 */
	public Object getVbParam() {
		return vbParam;
	}
	/**
	 * Setters alter fields used by equals and hashCode, so don't change a response while it is a
	 * key in a hash-based collection.
	 */
	public void setTalkSeqNo(final int talkSeqNo) {
		this.talkSeqNo = talkSeqNo;
	}
	public void setNextTalkStatus(final String nextTalkStatus) {
		this.nextTalkStatus = nextTalkStatus;
	}
	public void setIfMappingId(final long ifMappingId) {
		this.ifMappingId = ifMappingId;
	}
	public void setIfReturnCode(final String ifReturnCode) {
		this.ifReturnCode = ifReturnCode;
	}
	public void setIfReturnMsg(final String ifReturnMsg) {
		this.ifReturnMsg = ifReturnMsg;
	}
	public void setVbParam(final Object vbParam) {
		this.vbParam = vbParam;
	}
	/**
	 * Checks identity and type, then the six local fields in declaration order, stopping at the
	 * first mismatch. The two numbers are compared with !=, and the rest with null-aware equals.
	 * vbParam is an Object, so its comparison depends on the runtime type stored there, and two
	 * different objects without their own equals never match.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof BotResponse)) return false;
		final BotResponse other = (BotResponse) o;
		// Defers to the other side's canEqual so that a subclass that overrides it can refuse
		// equality in both directions.
		if (!other.canEqual((Object)this)) return false;
		if (this.getTalkSeqNo() != other.getTalkSeqNo()) return false;
		final Object this$nextTalkStatus = this.getNextTalkStatus();
		final Object other$nextTalkStatus = other.getNextTalkStatus();
		if (this$nextTalkStatus == null ? other$nextTalkStatus != null : !this$nextTalkStatus.equals(other$nextTalkStatus)) return false;
		if (this.getIfMappingId() != other.getIfMappingId()) return false;
		final Object this$ifReturnCode = this.getIfReturnCode();
		final Object other$ifReturnCode = other.getIfReturnCode();
		if (this$ifReturnCode == null ? other$ifReturnCode != null : !this$ifReturnCode.equals(other$ifReturnCode)) return false;
		final Object this$ifReturnMsg = this.getIfReturnMsg();
		final Object other$ifReturnMsg = other.getIfReturnMsg();
		if (this$ifReturnMsg == null ? other$ifReturnMsg != null : !this$ifReturnMsg.equals(other$ifReturnMsg)) return false;
		final Object this$vbParam = this.getVbParam();
		final Object other$vbParam = other.getVbParam();
		if (this$vbParam == null ? other$vbParam != null : !this$vbParam.equals(other$vbParam)) return false;
		return true;
	}
	/**
	 * Override in subclasses that add fields to equality.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof BotResponse;
	}
	/**
	 * Same 59-multiplier fold as equals' field order, with 43 for null references. The long
	 * ifMappingId is reduced to an int by XOR-ing its high and low 32 bits: 1L<<32 gives (int)(1 ^
	 * 0x100000000) = 1, the same as the id 1.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + this.getTalkSeqNo();
		final Object $nextTalkStatus = this.getNextTalkStatus();
		result = result * PRIME + ($nextTalkStatus == null ? 43 : $nextTalkStatus.hashCode());
		final long $ifMappingId = this.getIfMappingId();
		result = result * PRIME + (int)($ifMappingId >>> 32 ^ $ifMappingId);
		final Object $ifReturnCode = this.getIfReturnCode();
		result = result * PRIME + ($ifReturnCode == null ? 43 : $ifReturnCode.hashCode());
		final Object $ifReturnMsg = this.getIfReturnMsg();
		result = result * PRIME + ($ifReturnMsg == null ? 43 : $ifReturnMsg.hashCode());
		final Object $vbParam = this.getVbParam();
		result = result * PRIME + ($vbParam == null ? 43 : $vbParam.hashCode());
		return result;
	}
	/**
	 * Shows only the six local fields. The builder's toString also prints the parent part.
	 */
	public String toString() {
		return "BotResponse(talkSeqNo=" + this.getTalkSeqNo() + ", nextTalkStatus=" + this.getNextTalkStatus() + ", ifMappingId=" + this.getIfMappingId() + ", ifReturnCode=" + this.getIfReturnCode() + ", ifReturnMsg=" + this.getIfReturnMsg() + ", vbParam=" + this.getVbParam() + ")";
	}
	/**
	 * All references start null and both numbers start at 0.
	 */
	public BotResponse() {
	}
	/**
	 * Fills the six local fields only. Inherited values come from CallResponse's no-argument
	 * constructor through the implicit super().
	 */
	public BotResponse( final int talkSeqNo,  final String nextTalkStatus,  final long ifMappingId,  final String ifReturnCode,  final String ifReturnMsg, final Object vbParam) {
		this.talkSeqNo = talkSeqNo;
		this.nextTalkStatus = nextTalkStatus;
		this.ifMappingId = ifMappingId;
		this.ifReturnCode = ifReturnCode;
		this.ifReturnMsg = ifReturnMsg;
		this.vbParam = vbParam;
	}
	
	/**
	 * Generic self-typing keeps chained calls, including CallResponseBuilder's, returning the
	 * concrete builder type until build().
	 */
	public static abstract class BotResponseBuilder<C extends BotResponse, B extends BotResponseBuilder<C, B>> extends CallResponseBuilder<C, B> {
		private int talkSeqNo;
		private String nextTalkStatus;
		/**
		 * Defaults to 0 when ifMappingId(...) is never called.
		 */
		private long ifMappingId;
		private String ifReturnCode;
		private String ifReturnMsg;
		private Object vbParam;

		@Override
		protected abstract B self();

		public abstract C build();

		public B talkSeqNo(final int talkSeqNo) {
			this.talkSeqNo = talkSeqNo;
			return self();
		}

		public B nextTalkStatus(final String nextTalkStatus) {
			this.nextTalkStatus = nextTalkStatus;
			return self();
		}

		public B ifMappingId(final long ifMappingId) {
			this.ifMappingId = ifMappingId;
			return self();
		}

		public B ifReturnCode(final String ifReturnCode) {
			this.ifReturnCode = ifReturnCode;
			return self();
		}

		public B ifReturnMsg(final String ifReturnMsg) {
			this.ifReturnMsg = ifReturnMsg;
			return self();
		}

		/**
		 * Accepts any object, so equality and hashing of the built response rely on this value's
		 * own equals and hashCode.
		 */
		public B vbParam(final Object vbParam) {
			this.vbParam = vbParam;
			return self();
		}

		@Override
		public String toString() {
			return "BotResponse.BotResponseBuilder(super=" + super.toString() + ", talkSeqNo=" + this.talkSeqNo + ", nextTalkStatus=" + this.nextTalkStatus + ", ifMappingId=" + this.ifMappingId + ", ifReturnCode=" + this.ifReturnCode + ", ifReturnMsg=" + this.ifReturnMsg + ", vbParam=" + this.vbParam + ")";
		}
	}

	/**
	 * The only concrete builder here: self() returns this, and build() always creates a plain
	 * BotResponse.
	 */
	private static final class BotResponseBuilderImpl extends BotResponseBuilder<BotResponse, BotResponseBuilderImpl> {
		@Override
		protected BotResponseBuilderImpl self() {
			return this;
		}

		@Override
		public BotResponse build() {
			return new BotResponse(this);
		}
	}
}
