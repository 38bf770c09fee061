/*
 * Response value that holds the two codes and the announcement text, with a fluent builder,
 * field-by-field equality and a readable toString. The builder keeps values in its own fields, and
 * build() passes them to the all-args constructor, so one builder can produce several results.
 * Setters make instances mutable, so a result that is changed after being put into a hash-based
 * collection gets a different hashCode.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("BotCommonAnnounceMentResult")
public class BotCommonAnnounceMentResult {

    @ApiModelProperty("운영관리코드")
    private String oprMngCode;

    @ApiModelProperty("멘트코드")
    private String mentCode;

    @ApiModelProperty("안내멘트")
    private String announceMent;

	/**
	 * Each call returns a new builder with every field null.
	 */
	public static BotCommonAnnounceMentResultBuilder builder() {
		return new BotCommonAnnounceMentResultBuilder();
	}

	public String getOprMngCode() {
		return oprMngCode;
	}

	public String getMentCode() {
		return mentCode;
	}

	public String getAnnounceMent() {
		return announceMent;
	}

	public void setOprMngCode(String oprMngCode) {
		this.oprMngCode = oprMngCode;
	}

	public void setMentCode(String mentCode) {
		this.mentCode = mentCode;
	}

	public void setAnnounceMent(String announceMent) {
		this.announceMent = announceMent;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof BotCommonAnnounceMentResult)) return false;
		final BotCommonAnnounceMentResult other = (BotCommonAnnounceMentResult) o;
		// canEqual lets a subclass that overrides it refuse equality with a plain instance, which
		// keeps equals symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$oprMngCode = this.getOprMngCode();
		final Object other$oprMngCode = other.getOprMngCode();
		// Two nulls count as equal; a null against a non-null value does not.
		if (this$oprMngCode == null ? other$oprMngCode != null : !this$oprMngCode.equals(other$oprMngCode)) return false;
		final Object this$mentCode = this.getMentCode();
		final Object other$mentCode = other.getMentCode();
		if (this$mentCode == null ? other$mentCode != null : !this$mentCode.equals(other$mentCode)) return false;
		final Object this$announceMent = this.getAnnounceMent();
		final Object other$announceMent = other.getAnnounceMent();
		if (this$announceMent == null ? other$announceMent != null : !this$announceMent.equals(other$announceMent)) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof BotCommonAnnounceMentResult;
	}

	@Override
	public int hashCode() {
		// Each field folds in as result*59 plus its hash, and a null field adds 43; with all three
		// null: 1*59+43=102, 102*59+43=6061, 6061*59+43=357642.
		final int PRIME = 59;
		int result = 1;
		final Object $oprMngCode = this.getOprMngCode();
		result = result * PRIME + ($oprMngCode == null ? 43 : $oprMngCode.hashCode());
		final Object $mentCode = this.getMentCode();
		result = result * PRIME + ($mentCode == null ? 43 : $mentCode.hashCode());
		final Object $announceMent = this.getAnnounceMent();
		result = result * PRIME + ($announceMent == null ? 43 : $announceMent.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Null fields print as the text null.
		return "BotCommonAnnounceMentResult(oprMngCode=" + this.getOprMngCode() + ", mentCode=" + this.getMentCode() + ", announceMent=" + this.getAnnounceMent() + ")";
	}

	/**
	 * The no-args constructor leaves all three fields null, so they can be filled through the
	 * setters afterwards.
	 */
	public BotCommonAnnounceMentResult() {
	}

	public BotCommonAnnounceMentResult(String oprMngCode, String mentCode, String announceMent) {
		this.oprMngCode = oprMngCode;
		this.mentCode = mentCode;
		this.announceMent = announceMent;
	}

	public static class BotCommonAnnounceMentResultBuilder {
		private String oprMngCode;
		private String mentCode;
		private String announceMent;

		/**
		 * Package-private, so code outside this package gets a builder through builder().
		 */
		BotCommonAnnounceMentResultBuilder() {
		}

		public BotCommonAnnounceMentResultBuilder oprMngCode(String oprMngCode) {
			this.oprMngCode = oprMngCode;
			return this;
		}

		public BotCommonAnnounceMentResultBuilder mentCode(String mentCode) {
			this.mentCode = mentCode;
			return this;
		}

		public BotCommonAnnounceMentResultBuilder announceMent(String announceMent) {
			this.announceMent = announceMent;
			return this;
		}

		public BotCommonAnnounceMentResult build() {
			// The arguments must stay in the constructor's order (oprMngCode, mentCode,
			// announceMent); all three are Strings, so a swap would still compile.
			return new BotCommonAnnounceMentResult(oprMngCode, mentCode, announceMent);
		}

		public String toString() {
			return "BotCommonAnnounceMentResult.BotCommonAnnounceMentResultBuilder(oprMngCode=" + this.oprMngCode + ", mentCode=" + this.mentCode + ", announceMent=" + this.announceMent + ")";
		}
	}
}
