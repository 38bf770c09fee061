package com.ixrario.cinnamon.license;

/**
 * <PRE>
 * 라이센스 체크 Exception 클래스
 * </PRE>
 *
 * @name : LicenseException.java
 */
public class LicenseException extends Exception {
	public LicenseException(String s) {
		super(s);
	}
	/**
	 * When ex is true the JVM exits inside the constructor, so the exception is never thrown.
	 */
	public LicenseException(String s, boolean ex) {
		super(s);
		System.out.println(s);
		if (ex) {
			existSystem();
		}
	}
	/**
	 * Unlike the String variant, this prints no message before exiting.
	 */
	public LicenseException(Throwable cause, boolean ex) {
		super(cause);
		if (ex) { 
			existSystem(); 
		}
	}
	
	// 메시지 출력 후 종료 코드 5로 JVM 종료
	private void existSystem() {
		System.out.println("LicenseException - 시스템을 종료 합니다.");
		System.exit(5);
	}
}
