/*
 * Lists the date-setting types, each holding its own name as a string value.
 */
package com.ixrario.cinnamon.share.types.api;

import lombok.Getter;

@Getter
public enum DateSettingType {

	D7("D7"),
	M1("M1"),
	M3("M3"),
	MONTHLY("MONTHLY"),
	DS("DS");

	private String value;



	DateSettingType (final String value) {
		this.value = value;
	}

}
