/*
 * Holds the fields of a bot call request on top of those inherited from CallRequest, and can be
 * filled in three ways: through the chained builder, through the all-arguments constructor, or
 * through setters after the no-argument constructor. builder() hands out a BotRequestBuilderImpl.
 * Each of its setters stores one value and returns the same builder. build() passes that builder
 * to the protected constructor, which first lets the parent copy CallRequestBuilder's values and
 * then copies the eight local ones. Objects stay mutable afterwards, and equals, hashCode and
 * toString read the fields declared here through their getters.
 */
package com.ixrario.cinnamon.share.vo.call;

import com.ixrario.cinnamon.share.types.call.CallMethodType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 요청
 */
@ApiModel("CallRequest")
public class BotRequest extends CallRequest{
	/**
	 * 업종 코드
	 */
	@ApiModelProperty(value = "업종 코드")
	private String lclasCd;
	/**
	 * 요금제 코드
	 */
	@ApiModelProperty(value = "요금제 코드")
	private String prodCd;
	/**
	 * 추가 요청 정보
	 */
	@ApiModelProperty(value = "추가 요청 정보")
	private CallRcpInfo vbParam;
	/**
	 * 대화 순번
	 */
	@ApiModelProperty(value = "대화 순번")
	private int talkSeqNo;
	
	/**
	 * fallback 메시지
	 */
	@ApiModelProperty(value = "fallback 메시지")
	private String fallbackMsg;
	
	/**
	 * Transfer 메시지
	 */
	@ApiModelProperty(value = "Transfer 메시지")
	private String transferMsg;
	
	/**
	 * 시나리오 종료 메시지
	 */
	@ApiModelProperty(value = "시나리오 종료 메시지")
	private String exitScenarioMsg;
	
	
	/**
	 * Stays null unless the builder, the setter or the all-arguments constructor sets it, so
	 * readers must handle a null value.
	 */
	@ApiModelProperty(value = "수행동작/상태")
	private CallMethodType methodType;

	/**
	 * super(t) must run first so that CallRequest takes its own values from the same builder. The
	 * eight assignments then copy whatever the builder holds. Fields never set on the builder
	 * arrive as null, or as 0 for talkSeqNo.
	 */
	protected BotRequest(final BotRequestBuilder<?, ?> t) {
		super(t);
		this.lclasCd = t.lclasCd;
		this.prodCd = t.prodCd;
		this.vbParam = t.vbParam;
		this.talkSeqNo = t.talkSeqNo;
		this.fallbackMsg = t.fallbackMsg;
		this.transferMsg = t.transferMsg;
		this.exitScenarioMsg = t.exitScenarioMsg;
		this.methodType = t.methodType;
	}

	/**
	 * Returns a fresh builder for each call, so state set on one chain never leaks into another.
	 */
	public static BotRequestBuilder<?, ?> builder() {
		return new BotRequestBuilderImpl();
	}
	
	
	/**
	 * 업종 코드
	 */
	public String getLclasCd() {
		return lclasCd;
	}
	/**
	 * 요금제 코드
	 * 
	 */
	public String getProdCd() {
		return prodCd;
	}
	/**
	 * 추가 요청 정보
	 */
	public CallRcpInfo getVbParam() {
		return vbParam;
	}
	/**
	 * 대화 순번
	 */
	public int getTalkSeqNo() {
		return talkSeqNo;
	}
	/**
	 * fallback 메시지
	 */
	public String getFallbackMsg() {
		return fallbackMsg;
	}
	/**
	 * Transfer 메시지
	 */
	public String getTransferMsg() {
		return transferMsg;
	}
	/**
	 * 시나리오 종료 메시지
	 */
	public String getExitScenarioMsg() {
		return exitScenarioMsg;
	}
	/**
	 * 수행동작/상태
	 */
	public CallMethodType getMethodType() {
		return methodType;
	}
	/**
	 * The setters change fields that equals and hashCode read. Changing one while the object sits
	 * in a hash-based collection leaves it filed under its old hash.
	 */
	public void setLclasCd(final String lclasCd) {
		this.lclasCd = lclasCd;
	}
	public void setProdCd(final String prodCd) {
		this.prodCd = prodCd;
	}
	public void setVbParam(final CallRcpInfo vbParam) {
		this.vbParam = vbParam;
	}
	public void setTalkSeqNo(final int talkSeqNo) {
		this.talkSeqNo = talkSeqNo;
	}
	public void setFallbackMsg(final String fallbackMsg) {
		this.fallbackMsg = fallbackMsg;
	}
	public void setTransferMsg(final String transferMsg) {
		this.transferMsg = transferMsg;
	}
	public void setExitScenarioMsg(final String exitScenarioMsg) {
		this.exitScenarioMsg = exitScenarioMsg;
	}
	public void setMethodType(final CallMethodType methodType) {
		this.methodType = methodType;
	}
	/**
	 * After the identity and type checks, this compares the eight fields declared here one by one
	 * and returns false at the first difference. Two nulls count as equal. talkSeqNo is compared
	 * with !=, and the other fields with their own equals. Nothing is delegated to CallRequest.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof BotRequest)) return false;
		final BotRequest other = (BotRequest) o;
		// Asking the other object's canEqual keeps the result symmetric. A subclass that overrides
		// canEqual to accept only its own type will refuse equality with a plain BotRequest, even
		// though the instanceof test above passed.
		if (!other.canEqual((Object)this)) return false;
		final Object this$lclasCd = this.getLclasCd();
		final Object other$lclasCd = other.getLclasCd();
		if (this$lclasCd == null ? other$lclasCd != null : !this$lclasCd.equals(other$lclasCd)) return false;
		final Object this$prodCd = this.getProdCd();
		final Object other$prodCd = other.getProdCd();
		if (this$prodCd == null ? other$prodCd != null : !this$prodCd.equals(other$prodCd)) return false;
		final Object this$vbParam = this.getVbParam();
		final Object other$vbParam = other.getVbParam();
		if (this$vbParam == null ? other$vbParam != null : !this$vbParam.equals(other$vbParam)) return false;
		if (this.getTalkSeqNo() != other.getTalkSeqNo()) return false;
		final Object this$fallbackMsg = this.getFallbackMsg();
		final Object other$fallbackMsg = other.getFallbackMsg();
		if (this$fallbackMsg == null ? other$fallbackMsg != null : !this$fallbackMsg.equals(other$fallbackMsg)) return false;
		final Object this$transferMsg = this.getTransferMsg();
		final Object other$transferMsg = other.getTransferMsg();
		if (this$transferMsg == null ? other$transferMsg != null : !this$transferMsg.equals(other$transferMsg)) return false;
		final Object this$exitScenarioMsg = this.getExitScenarioMsg();
		final Object other$exitScenarioMsg = other.getExitScenarioMsg();
		if (this$exitScenarioMsg == null ? other$exitScenarioMsg != null : !this$exitScenarioMsg.equals(other$exitScenarioMsg)) return false;
		final Object this$methodType = this.getMethodType();
		final Object other$methodType = other.getMethodType();
		if (this$methodType == null ? other$methodType != null : !this$methodType.equals(other$methodType)) return false;
		return true;
	}
	/**
	 * Subclasses that add fields to equality override this so that mixed-type comparisons fail
	 * both ways.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof BotRequest;
	}
	/**
	 * Folds the same eight fields as equals in the same order: each step multiplies by 59 and adds
	 * the field's hash, 43 for null, or talkSeqNo itself. With lclasCd null, the first step gives
	 * 1*59+43 = 102. Later steps can wrap past the int range, which only changes the value and is
	 * allowed for a hash.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $lclasCd = this.getLclasCd();
		result = result * PRIME + ($lclasCd == null ? 43 : $lclasCd.hashCode());
		final Object $prodCd = this.getProdCd();
		result = result * PRIME + ($prodCd == null ? 43 : $prodCd.hashCode());
		final Object $vbParam = this.getVbParam();
		result = result * PRIME + ($vbParam == null ? 43 : $vbParam.hashCode());
		result = result * PRIME + this.getTalkSeqNo();
		final Object $fallbackMsg = this.getFallbackMsg();
		result = result * PRIME + ($fallbackMsg == null ? 43 : $fallbackMsg.hashCode());
		final Object $transferMsg = this.getTransferMsg();
		result = result * PRIME + ($transferMsg == null ? 43 : $transferMsg.hashCode());
		final Object $exitScenarioMsg = this.getExitScenarioMsg();
		result = result * PRIME + ($exitScenarioMsg == null ? 43 : $exitScenarioMsg.hashCode());
		final Object $methodType = this.getMethodType();
		result = result * PRIME + ($methodType == null ? 43 : $methodType.hashCode());
		return result;
	}
	/**
	 * Lists only the fields declared here, not the inherited ones, unlike the builder's toString,
	 * which includes super.toString().
	 */
	public String toString() {
		return "BotRequest(lclasCd=" + this.getLclasCd() + ", prodCd=" + this.getProdCd() + ", vbParam=" + this.getVbParam() + ", talkSeqNo=" + this.getTalkSeqNo() + ", fallbackMsg=" + this.getFallbackMsg() + ", transferMsg=" + this.getTransferMsg() + ", exitScenarioMsg=" + this.getExitScenarioMsg() + ", methodType=" + this.getMethodType() + ")";
	}
	/**
	 * Leaves every field at its default: null references and talkSeqNo 0.
	 */
	public BotRequest() {
	}
	/**
	 * Sets the eight local fields only. The implicit super() call leaves inherited state to
	 * CallRequest's no-argument constructor, so use the builder when parent values are needed.
	 */
	public BotRequest( final String lclasCd,  final String prodCd,  final CallRcpInfo vbParam,  final int talkSeqNo,  final String fallbackMsg, final String transferMsg,  final String exitScenarioMsg, final CallMethodType methodType) {
		this.lclasCd = lclasCd;
		this.prodCd = prodCd;
		this.vbParam = vbParam;
		this.talkSeqNo = talkSeqNo;
		this.fallbackMsg = fallbackMsg;
		this.transferMsg = transferMsg;
		this.exitScenarioMsg = exitScenarioMsg;
		this.methodType = methodType;
	}
	
	/**
	 * The self-typed parameters let a subclass builder's chained calls keep returning its own type
	 * B, so CallRequestBuilder's setters and these can be mixed in one chain before build().
	 */
	public static abstract class BotRequestBuilder<C extends BotRequest, B extends BotRequestBuilder<C, B>> extends CallRequestBuilder<C, B> {
		private String lclasCd;
		private String prodCd;
		private CallRcpInfo vbParam;
		/**
		 * Stays 0 if talkSeqNo(...) is never called, because an int has no unset state.
		 */
		private int talkSeqNo;
		private String fallbackMsg;
		private String transferMsg;
		private String exitScenarioMsg;
		private CallMethodType methodType;

		@Override
		protected abstract B self();

		public abstract C build();

		/**
		 * Each setter overwrites any earlier value for its field, so calling one twice keeps the
		 * last value, and it returns self() so the chain continues.
		 */
		public B lclasCd(final String lclasCd) {
			this.lclasCd = lclasCd;
			return self();
		}

		public B prodCd(final String prodCd) {
			this.prodCd = prodCd;
			return self();
		}

		public B vbParam(final CallRcpInfo vbParam) {
			this.vbParam = vbParam;
			return self();
		}

		public B talkSeqNo(final int talkSeqNo) {
			this.talkSeqNo = talkSeqNo;
			return self();
		}

		public B fallbackMsg(final String fallbackMsg) {
			this.fallbackMsg = fallbackMsg;
			return self();
		}

		public B transferMsg(final String transferMsg) {
			this.transferMsg = transferMsg;
			return self();
		}

		public B exitScenarioMsg(final String exitScenarioMsg) {
			this.exitScenarioMsg = exitScenarioMsg;
			return self();
		}

		public B methodType(final CallMethodType methodType) {
			this.methodType = methodType;
			return self();
		}

		/**
		 * Prints the parent builder's state first, then the eight pending values, which is useful
		 * for inspecting a half-built request.
		 */
		@Override
		public String toString() {
			return "BotRequest.BotRequestBuilder(super=" + super.toString() + ", lclasCd=" + this.lclasCd + ", prodCd=" + this.prodCd + ", vbParam=" + this.vbParam + ", talkSeqNo=" + this.talkSeqNo + ", fallbackMsg=" + this.fallbackMsg + ", transferMsg=" + this.transferMsg + ", exitScenarioMsg=" + this.exitScenarioMsg + ", methodType=" + this.methodType + ")";
		}
	}

	/**
	 * The only concrete builder here. self() returns this, and build() calls the protected
	 * constructor, so every BotRequest made through builder() is exactly this class.
	 */
	private static final class BotRequestBuilderImpl extends BotRequestBuilder<BotRequest, BotRequestBuilderImpl> {
		@Override
		protected BotRequestBuilderImpl self() {
			return this;
		}

		@Override
		public BotRequest build() {
			return new BotRequest(this);
		}
	}
}
