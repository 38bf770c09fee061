package com.ixrario.cinnamon.etri.type;

/**
 * <PRE>
 * etri 음성인식 결과 상태
 * </PRE>
 *
 * @name : EtriDialogState.java
 */
public enum EtriDialogState {
  /**
   * The lowercase names are the exact strings that valueOf() accepts, case included.
   */
  dialog, start, end, error
}
