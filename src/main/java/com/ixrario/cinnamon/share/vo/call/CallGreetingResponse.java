/*
 * Maps the response of the bot greeting lookup: code and message sit at the top level, and the
 * greeting settings sit in the nested data.greeting object. Each getGreeting* method reads one
 * setting through data and then greeting, so both must be non-null or the call throws
 * NullPointerException.
 */
package com.ixrario.cinnamon.share.vo.call;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * bot 인사말 조회 호출 응답 VO
 */
@Getter
@Setter
public class CallGreetingResponse {

	private String code;
	private String message;
	private ResultData data;

	/**
	 * Returns the greeting's aiStoreId under the partner mall name.
	 */
	public String getGreetingPartnerMallId() {return getData().getGreeting().getAiStoreId(); }
	public String getGreetingAiVoice() {return getData().getGreeting().getAiVoice();}
	public String getGreetingAiGreeting() {return getData().getGreeting().getAiGreeting();}
	public String getGreetingAiReservationReceiptYn() {
		return getData().getGreeting().getAiReservationReceiptYn();
	}
	public String getGreetingReservationYn() {
		return getData().getGreeting().getReservationYn();
	}
	public String getGreetingAiReservationConfirmYn() {
		return getData().getGreeting().getAiReservationConfirmYn();
	}
	public String getGreetingLclasCd() {return getData().getGreeting().getLclasCd();}
	/**
	 * Only this getter turns a null prodCd into an empty string; the others pass null through.
	 */
	public String getGreetingProdCd() {return getData().getGreeting().getProdCd() == null ? "" : getData().getGreeting().getProdCd();}

	@Data
	public static class ResultData {

		private Greeting greeting;

		@Data
		public static class Greeting{

			@JsonProperty(defaultValue = "")
			private String aiStoreId;

			@JsonProperty(defaultValue = "")
			private String aiGreeting;

			@JsonProperty(defaultValue = "8")
			private String aiVoice;

			/**
			 * aiSpeed has no shortcut getter on the outer class and is read through
			 * getData().getGreeting().
			 */
			@JsonProperty(defaultValue = "100")
			private String aiSpeed;

			@JsonProperty(defaultValue = "")
			private String aiReservationReceiptYn;

			@JsonProperty(defaultValue = "")
			private String reservationYn;

			@JsonProperty(defaultValue = "")
			private String aiReservationConfirmYn;

			@JsonProperty(defaultValue = "")
			private String lclasCd;

			@JsonProperty(defaultValue = "")
			private String prodCd;

		}

	}

}
