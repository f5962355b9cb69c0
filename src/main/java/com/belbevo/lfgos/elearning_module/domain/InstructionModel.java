/*
 * Empty Serializable types; neither class holds any fields or behaviour.
 */
package com.belbevo.lfgos.elearning_module.domain;

import java.io.Serializable;

public class InstructionModel implements Serializable {

    public static class InstructionData implements Serializable {
    }
}
