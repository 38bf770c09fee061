package com.ixrario.cinnamon.common.constants;

/**
 * 블록과 건물로 구성된 복잡한 주소를 정규화할때 그 주소의 형태를 정의한 패턴
 * 
 */
public class ContstBlockBuildPattern {
	/*
	 * H : hoban J : junbu B : build A : address(juso) hoban(호반) junbu(전부) build(건물이름)
	 * address(나머지주소)
	 */
	public static final String HJHBHA = "HJHBHA";
	public static final String HJHBH = "HJHBH";
	public static final String HBHJHA = "HBHJHA";
	public static final String HBHJH = "HBHJH";
	public static final String HBHA = "HBHA";
	public static final String HBH = "HBH";
}
