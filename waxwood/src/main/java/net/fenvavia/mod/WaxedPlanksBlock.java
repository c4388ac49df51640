/*
 * Same wrapping as WaxedPillarBlock, but built on class_2248. It returns the original block's
 * method_36555 and method_9520 values. In method_9576, when field_9236 is false, it spawns a stack
 * of the original at the position before handing over to the superclass.
 */
package net.fenvavia.mod;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class WaxedPlanksBlock extends class_2248 {
	/**
	 * The two float overrides dereference this without a check, so the constructor must receive a
	 * non-null block.
	 */
	private final class_2248 originalBlock;

	public WaxedPlanksBlock(class_4970.class_2251 settings, class_2248 originalBlock) {
		super(settings);
		this.originalBlock = originalBlock;
	}

	public class_2248 getOriginalBlock() {
		return originalBlock;
	}

	@Override
	public float method_36555() {
		return originalBlock.method_36555();
	}

	@Override
	public float method_9520() {
		return originalBlock.method_9520();
	}

	@Override
	public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
		// The stack is skipped for a null original or for class_2246.field_10124. The superclass
		// call always follows.
		if (!world.field_9236 && originalBlock != null && originalBlock != class_2246.field_10124) {
			class_2248.method_9577(world, pos, new class_1799(originalBlock));
		}
		super.method_9576(world, pos, state, player);
	}
}
