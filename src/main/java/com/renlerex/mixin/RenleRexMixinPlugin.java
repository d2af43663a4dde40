/*
 * Decides which mixins to apply, based on two flags. One flag records whether a marker class file
 * is on the classpath and the other whether the game runs as a dedicated server. After two
 * specific mixins are merged, it rewrites the target bytecode with ASM. onLoad sets both flags
 * once, and shouldApplyMixin and postApply only read them. For the server compatibility mixin,
 * postApply picks an edit by target class name: cutting out the block guarded around the first
 * client-package reference, reducing void methods to a bare return, or deleting methods outright.
 */
package com.renlerex.mixin;

import static org.objectweb.asm.Opcodes.*;

import com.renlerex.compat.BielGGDamageTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public final class RenleRexMixinPlugin implements IMixinConfigPlugin {
	/**
	 * A resource path ending in .class, so the class loader can check that it exists without
	 * loading the class.
	 */
	private static final String BIELGG_MARKER_CLASS = "com/example/chaotic_world_content/mixin/roaring/RoaringBladeOnEntityTickUpdateProcedureMixin.class";
	private static final String SERVER_COMPAT_MIXIN = "DedicatedServerCompatibilityMixin";
	/**
	 * These are matched against simple names, so the mixin's package makes no difference.
	 */
	private static final Set<String> BIELGG_CONFLICTING_MIXINS = Set.of(
			"BulletDamageMixin",
			"DarkCrystalDamageMixin",
			"DarkPrismDamageMixin",
			"DirectionalQuickSlashDamageMixin",
			"DirectionalSlashDamageMixin",
			"RoaringBladeDamageMixin",
			"StarCrystalDamageMixin");

	private boolean bielggSpellsPresent;
	private boolean dedicatedServer;

	@Override
	public void onLoad(String mixinPackage) {
		ClassLoader loader = RenleRexMixinPlugin.class.getClassLoader();
		// getResource returns null when the file is absent, leaving the flag false.
		this.bielggSpellsPresent = loader.getResource(BIELGG_MARKER_CLASS) != null;
		this.dedicatedServer = FMLEnvironment.dist == Dist.DEDICATED_SERVER;
	}

	@Override
	public String getRefMapperConfig() {
		return null;
	}

	@Override
	public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
		String simpleName = simpleName(mixinClassName);
		// The two compatibility mixins are decided first, by their own flag. The conflicting ones
		// are dropped only when the marker is present, and every other mixin applies.
		if (SERVER_COMPAT_MIXIN.equals(simpleName)) {
			return this.dedicatedServer;
		}
		if ("BielGGDamageCompatibilityMixin".equals(simpleName)) {
			return this.bielggSpellsPresent;
		}
		if (this.bielggSpellsPresent && BIELGG_CONFLICTING_MIXINS.contains(simpleName)) {
			return false;
		}
		return true;
	}

	@Override
	public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
	}

	@Override
	public List<String> getMixins() {
		// Returning null adds no mixins beyond those in the config.
		return null;
	}

	@Override
	public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
	}

	@Override
	public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
		// The early return keeps the server edits below from also running for this mixin.
		if (this.bielggSpellsPresent && "BielGGDamageCompatibilityMixin".equals(simpleName(mixinClassName))) {
			BielGGDamageTransformer.apply(targetClass);
			return;
		}
		if (!this.dedicatedServer || !SERVER_COMPAT_MIXIN.equals(simpleName(mixinClassName))) {
			return;
		}

		// Target names arrive in dotted form. Method names such as m_6075_ are matched exactly
		// against MethodNode.name.
		switch (targetClassName) {
			case "net.mcreator.roaring.entity.DarkFountainEntity",
					"net.mcreator.roaring.entity.DarknessFountainEntity" ->
					stripForwardGuardedClientBlock(targetClass, "m_6075_");
			case "net.mcreator.roaring.item.KnifeItem" -> stripForwardGuardedClientBlock(targetClass, "m_7203_");
			case "net.mcreator.roaring.procedures.RoaringKnightBossSpawnProcedure" ->
					stripForwardGuardedClientBlock(targetClass, "execute");
			case "net.mcreator.roaring.entity.RoaringKnightEntity" -> {
				replaceVoidMethodWithReturn(targetClass, "lambda$remove$2");
				replaceVoidMethodWithReturn(targetClass, "lambda$baseTick$0");
			}
			case "net.mcreator.roaring.network.RoaringModVariables$PlayerVariablesSyncMessage",
					"net.mcreator.roaring.procedures.SetupAnimationsProcedure$RoaringModAnimationMessage" ->
					replaceVoidMethodWithReturn(targetClass, "lambda$handler$0");
			case "net.mcreator.roaring.procedures.RoaringKnightScreenShakeClientProcedure",
					"net.mcreator.roaring.procedures.RoaringKnightLongScreenShakeClientProcedure" ->
					sanitizeScreenShakeUtility(targetClass);
			case "net.mcreator.roaring.world.dimension.DarkWorldDimension$DarkWorldSpecialEffectsHandler" ->
					removeAllNonConstructorMethods(targetClass);
			default -> {
			}
		}
	}

	/**
	 * For example, "a.b.FooMixin" gives "FooMixin", and a name with no dot comes back whole.
	 */
	private static String simpleName(String className) {
		int split = className.lastIndexOf('.');
		return split >= 0 ? className.substring(split + 1) : className;
	}

	// Removes the body of the conditional block that guards the first client-only reference
	// and turns the guard into an unconditional jump past it.
	private static void stripForwardGuardedClientBlock(ClassNode targetClass, String methodName) {
		// Only the first method of this name that contains a client reference is edited. If there
		// is none, the method returns without changes.
		MethodNode method = findMethodContainingClientReference(targetClass, methodName);
		if (method == null) {
			return;
		}

		AbstractInsnNode clientInstruction = firstClientReference(method);
		if (clientInstruction == null) {
			return;
		}

		JumpInsnNode guard = findForwardGuard(clientInstruction);
		if (guard == null) {
			throw new IllegalStateException("ROARING CONFIGS could not locate the dedicated-server guard in "
					+ targetClass.name.replace('/', '.') + "#" + methodName);
		}

		// Deletes everything strictly between the guard and its target label, but keeps the label
		// so the jump still has a target. For example, IFEQ L1; INVOKESTATIC
		// net/minecraft/client/X.y; L1 becomes POP; GOTO L1; L1.
		for (AbstractInsnNode cursor = guard.getNext(); cursor != null && cursor != guard.label;) {
			AbstractInsnNode next = cursor.getNext();
			method.instructions.remove(cursor);
			cursor = next;
		}

		consumeGuardOperandsBeforeGoto(method, guard);
		// Reusing the node keeps its existing label, so only the opcode changes.
		guard.setOpcode(GOTO);
		// Deleted labels may still be referenced by local variable table entries, so those tables
		// are dropped.
		clearDebugLocals(method);
	}

	// A GOTO takes no operands, so the values the conditional jump would have consumed are popped first.
	private static void consumeGuardOperandsBeforeGoto(MethodNode method, JumpInsnNode guard) {
		// Single-operand tests pop one value. The two-operand comparisons pop two category-1
		// values with POP2.
		switch (guard.getOpcode()) {
			case IFEQ, IFNE, IFLT, IFGE, IFGT, IFLE, IFNULL, IFNONNULL ->
					method.instructions.insertBefore(guard, new InsnNode(POP));
			case IF_ICMPEQ, IF_ICMPNE, IF_ICMPLT, IF_ICMPGE, IF_ICMPGT, IF_ICMPLE, IF_ACMPEQ, IF_ACMPNE ->
					method.instructions.insertBefore(guard, new InsnNode(POP2));
			default -> throw new IllegalStateException(
					"ROARING CONFIGS found an unsupported conditional jump opcode: " + guard.getOpcode());
		}
	}

	private static MethodNode findMethodContainingClientReference(ClassNode targetClass, String methodName) {
		for (MethodNode method : targetClass.methods) {
			if (methodName.equals(method.name) && firstClientReference(method) != null) {
				return method;
			}
		}
		return null;
	}

	/**
	 * "First" means earliest in the instruction list, which need not be the first one executed.
	 */
	private static AbstractInsnNode firstClientReference(MethodNode method) {
		for (AbstractInsnNode instruction = method.instructions.getFirst(); instruction != null; instruction = instruction.getNext()) {
			if (referencesClientClass(instruction)) {
				return instruction;
			}
		}
		return null;
	}

	/**
	 * Only method, field and type instructions can match. Every other node kind returns false.
	 */
	private static boolean referencesClientClass(AbstractInsnNode instruction) {
		if (instruction instanceof MethodInsnNode method) {
			return isClientInternalName(method.owner) || containsClientDescriptor(method.desc);
		}
		if (instruction instanceof FieldInsnNode field) {
			return isClientInternalName(field.owner) || containsClientDescriptor(field.desc);
		}
		if (instruction instanceof TypeInsnNode type) {
			return isClientInternalName(type.desc);
		}
		return false;
	}

	private static boolean isClientInternalName(String value) {
		return value != null
				&& (value.startsWith("net/minecraft/client/")
				|| value.startsWith("net/minecraftforge/client/"));
	}

	/**
	 * Searching for the "L" form catches client types anywhere in a parameter list, return type or
	 * array descriptor.
	 */
	private static boolean containsClientDescriptor(String descriptor) {
		return descriptor != null
				&& (descriptor.contains("Lnet/minecraft/client/")
				|| descriptor.contains("Lnet/minecraftforge/client/"));
	}

	/**
	 * Walks backward to the nearest conditional jump whose target lies after the client
	 * instruction, that is, a forward branch that skips over it. GOTO and JSR are unconditional,
	 * so they are excluded.
	 */
	private static JumpInsnNode findForwardGuard(AbstractInsnNode clientInstruction) {
		for (AbstractInsnNode cursor = clientInstruction.getPrevious(); cursor != null; cursor = cursor.getPrevious()) {
			if (cursor instanceof JumpInsnNode jump
					&& jump.getOpcode() != GOTO
					&& jump.getOpcode() != JSR
					&& isAfter(jump.label, clientInstruction)) {
				return jump;
			}
		}
		return null;
	}

	/**
	 * A linear forward scan that returns false when candidate is reference itself or comes before
	 * it.
	 */
	private static boolean isAfter(AbstractInsnNode candidate, AbstractInsnNode reference) {
		for (AbstractInsnNode cursor = reference.getNext(); cursor != null; cursor = cursor.getNext()) {
			if (cursor == candidate) {
				return true;
			}
		}
		return false;
	}

	private static void replaceVoidMethodWithReturn(ClassNode targetClass, String methodName) {
		for (MethodNode method : targetClass.methods) {
			// Every void overload of this name is emptied, while non-void overloads are left
			// untouched.
			if (methodName.equals(method.name) && method.desc.endsWith(")V")) {
				makeVoidNoOp(method);
			}
		}
	}

	private static void sanitizeScreenShakeUtility(ClassNode targetClass) {
		// Iterates over a copy so that removing entries from targetClass.methods does not disturb
		// the loop.
		List<MethodNode> methods = new ArrayList<>(targetClass.methods);
		for (MethodNode method : methods) {
			if ("<init>".equals(method.name) || "<clinit>".equals(method.name)) {
				continue;
			}
			// Void shake and magneticShake methods are kept as no-ops. Non-void versions fall
			// through and are removed along with every other method.
			if ("shake".equals(method.name) || "magneticShake".equals(method.name)) {
				if (method.desc.endsWith(")V")) {
					makeVoidNoOp(method);
					continue;
				}
			}
			targetClass.methods.remove(method);
		}
	}

	private static void removeAllNonConstructorMethods(ClassNode targetClass) {
		// Constructors and the static initializer survive, and fields are untouched.
		targetClass.methods.removeIf(method -> !"<init>".equals(method.name) && !"<clinit>".equals(method.name));
	}

	private static void makeVoidNoOp(MethodNode method) {
		// After clearing, the body is a single RETURN. Handlers are cleared because their labels
		// no longer exist, and maxStack is 0 because RETURN pushes nothing.
		method.instructions.clear();
		method.instructions.add(new InsnNode(RETURN));
		method.tryCatchBlocks.clear();
		clearDebugLocals(method);
		method.maxStack = 0;
	}

	private static void clearDebugLocals(MethodNode method) {
		if (method.localVariables != null) {
			method.localVariables.clear();
		}
		// Local variable annotations also point at labels, so they are discarded together with the
		// table.
		method.visibleLocalVariableAnnotations = null;
		method.invisibleLocalVariableAnnotations = null;
	}
}
