/*
 * Declares an interface with no members, so implementers owe nothing.
 */
package com.ixrario.cinnamon.etri;

public interface EtriRepository {
}
