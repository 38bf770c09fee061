package com.ixrario.cinnamon.etri.type;

/**
 * <PRE>
 * etri 음성인식 요청 메소드
 * </PRE>
 *
 * @name : EtriDialogMethod.java
 */
public enum EtriDialogMethod {
  /**
   * The lowercase names are the exact strings that valueOf() accepts, case included.
   */
  dialog, open_dialog, close_dialog
}
