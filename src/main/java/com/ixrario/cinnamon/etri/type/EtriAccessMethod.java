/*
 * Declares two access modes, internal_data and external_data, as plain enum constants.
 */
package com.ixrario.cinnamon.etri.type;

public enum EtriAccessMethod {
    internal_data, external_data;
}
