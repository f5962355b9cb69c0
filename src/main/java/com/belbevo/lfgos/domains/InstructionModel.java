/*
 * Wraps one InstructionData from instruction_details, which holds a single instruction string;
 * both classes are Serializable, and either level is null when its key is missing.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InstructionModel implements Serializable {

	@SerializedName("instruction_details")
	private InstructionData instructionDetails;

	public InstructionData getInstructionDetails() {
		return instructionDetails;
	}

	public static class InstructionData implements Serializable{

		@SerializedName("instruction")
		private String instruction;

		public String getInstruction() {
			return this.instruction;
		}
	}
}
