package com.solvato.jnative;

public enum ProcessPriorityEnum {

	/*
	 * On Unix, priority is a value in the range -20 to 20. The default priority is
	 * 0; lower priorities cause more favorable scheduling.
	 */

	BELOW_NORMAL(0x00004000L, 20),
	NORMAL(0x00000020L, 0),
	ABOVE_NORMAL(0x00008000L, -10),
	HIGH(0x00000080L, -20);

	public long windowsValue;
	public long unixValue;

	ProcessPriorityEnum(long windowsValue, long unixValue) {
		this.windowsValue = windowsValue;
		this.unixValue = unixValue;
	}

}
