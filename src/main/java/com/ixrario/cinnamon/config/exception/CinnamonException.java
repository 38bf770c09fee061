package com.ixrario.cinnamon.config.exception;

/**
 * Cinnamon 기본 Run Time Exception Handled Exception
 *
 */
public class CinnamonException extends RuntimeException {
	
	private static final long serialVersionUID = 2904526171991730807L;

	public CinnamonException(Throwable cause) {
		super(cause);
	}	
}
