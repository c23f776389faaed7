/*
 * Plays a randomly chosen combo attack for the attacking entity and loads that attack's stats into
 * the entity's player-variables capability, syncing after each write. execute runs its loop while
 * both midcombo and finisher are set: the Control branch clears midcombo and picks one of eight
 * mid-combo moves, the Shift branch clears finisher and picks one of four finishers, and otherwise
 * it stops. Each move queues a task that either starts a named keyframe animation on the client
 * player's animation layer or, on a ServerLevel, sends that name to each connection that passes
 * two checks. The move then writes tp__, ending, strength, heightgain, knock and, for mid-combo
 * moves only, wait and limit. AttackteleportProcedure.execute follows each chosen move with the
 * same arguments.
 */
package net.mcreator.aircombov.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.List;

import net.mcreator.aircombov.AircomboV2Mod;
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkDirection;

/**
 * Holds no fields. The only state execute touches is the capability on sourceentity, the queued
 * tasks and the outgoing packets, so concurrent calls for different source entities share nothing
 * here.
 */
public class AnimationProcedure {
	/**
	 * sourceentity is the entity whose flags, stats and animation change. entity and x, y, z are
	 * only null-checked or forwarded to AttackteleportProcedure. world decides which half of each
	 * queued task runs and supplies the server's connections.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// Both entities are forwarded to AttackteleportProcedure and sourceentity is dereferenced
		// throughout, so a null for either returns before any flag is cleared or any task is
		// queued.
		if (entity == null || sourceentity == null)
			return;
		// Kept as a double because it is only compared with whole numbers using ==. It is
		// reassigned by whichever branch runs, and it stays 0 when the loop body never executes.
		double rand = 0;
		// Each branch clears one of the two flags tested here before doing anything else. When the
		// capability is present, the condition therefore fails on its next check, and the else
		// branch breaks out directly. Without a capability, both reads fall back to a new
		// PlayerVariables, so the result depends on that class's defaults.
		while (
		(sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).midcombo
		&& (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).finisher) {
			// Control held: random mid-combo attack. Only a physical client has a keyboard (and the
			// Screen class); on a dedicated server neither key reads as held.
			if (FMLEnvironment.dist.isClient() && Screen.m_96637_()) {
				{
					// Each write sits in its own block with its own _setval because a lambda may
					// only capture effectively final locals. The block scope lets the same name be
					// reused for every field. Clearing midcombo first is what lets the loop end
					// after this pass.
					boolean _setval = false;
					// ifPresent skips both the write and the sync when the capability is missing.
					// syncPlayerVariables runs after every single field, so each assignment in a
					// move triggers its own sync rather than one at the end.
					sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.midcombo = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				// The eight following tests are separate ifs, not else-ifs. Because rand is not
				// changed between them, a drawn value from 1 to 8 enters exactly one of them, and
				// control then falls through to the teleport call regardless of which one ran.
				rand = Mth.m_216271_(RandomSource.m_216327_(), 1, 8);
				// Value 1 plays midpunch with the lightest stats: strength 1, no height gain, no
				// knock, wait 4, limit raised by 20, and tp__ left false.
				if ((rand == 1)) {
					// The animation is handed to AircomboV2Mod.queueServerWork with 2 instead of
					// being started inline. The capability writes that follow are executed within
					// this call, without waiting for that task.
					AircomboV2Mod.queueServerWork(2, () -> {
						// Client half: it needs the player to be an AbstractClientPlayer, because
						// the animation layer lives in that player's associated animation data.
						if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
							// The layer is looked up under the aircombo_v2 player_animation id and
							// cast unchecked to ModifierLayer of IAnimation. A null result means
							// no layer is stored under that id for this player.
							ModifierLayer<IAnimation> animation0 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("aircombo_v2", "player_animation"));
							// Without a layer nothing plays. Otherwise, the midpunch keyframes
							// from PlayerAnimationRegistry replace whatever animation the layer
							// was holding.
							if (animation0 != null)
								animation0.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "midpunch"))));
						}
						// Server half: it runs on the opposite result of the same world test as
						// the client half, so at most one half acts per run. It requires
						// sourceentity to be a Player.
						if (!world.m_5776_() && sourceentity instanceof Player) {
							// The connection list is reached through the ServerLevel's server, so
							// a server-side world that is not a ServerLevel sends nothing.
							if (world instanceof ServerLevel _level) {
								// This is the server's shared list of network connections. It
								// covers every connected client, not just players near
								// sourceentity.
								List<Connection> _con = _level.m_7654_().m_129919_().m_184193_();
								// The list's monitor is held for the whole loop, so other code
								// that also locks this list cannot change it mid-iteration.
								synchronized (_con) {
									for (Connection _c : _con) {
										// Only connections passing both checks receive the
										// message. It carries the animation name as a Component, a
										// value read from sourceentity and true, and it is sent in
										// the PLAY_TO_CLIENT direction.
										if (!_c.m_129537_() && _c.m_129536_())
											AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("midpunch"), sourceentity.m_19879_(), true),
													_c, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					});
					{
						// tp__ is false for mid-combo moves 1 to 4 and true for moves 5 to 8. It
						// is true for every finisher.
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tp__ = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// ending is cleared by every mid-combo move and set by every finisher.
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ending = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// strength is overwritten, not accumulated: each move assigns a fixed
						// value, here 1.
						double _setval = 1;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.strength = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// heightgain 0 for the punches. The kicks use 0.5, and the downward and
						// big punches use 1.5.
						double _setval = 0;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.heightgain = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// knock 0 here. It rises to 0.3 for the kicks, 1 for the downward punches
						// and 1.5 for the big punches.
						double _setval = 0;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.knock = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// wait is assigned outright, as 4 for moves 1 and 2. Finishers never touch
						// it, so it keeps its last mid-combo value through a finisher.
						double _setval = 4;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wait = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// limit is the only stat that accumulates. For example, a stored limit of
						// 12 is read, becomes 32 and is written back. With no capability, the sum
						// is made from a fresh PlayerVariables and then discarded, because the
						// ifPresent write is skipped.
						double _setval = (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).limit + 20;
						// The read above and this write are separate capability lookups, so the
						// increment relies on no other code changing limit between them.
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.limit = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				// Value 2 is midpunch2 with stats identical to value 1; only the animation name
				// differs.
				if ((rand == 2)) {
					AircomboV2Mod.queueServerWork(2, () -> {
						if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation0 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("aircombo_v2", "player_animation"));
							if (animation0 != null)
								animation0.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "midpunch2"))));
						}
						if (!world.m_5776_() && sourceentity instanceof Player) {
							if (world instanceof ServerLevel _level) {
								List<Connection> _con = _level.m_7654_().m_129919_().m_184193_();
								synchronized (_con) {
									for (Connection _c : _con) {
										if (!_c.m_129537_() && _c.m_129536_())
											AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("midpunch2"), sourceentity.m_19879_(), true),
													_c, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					});
					{
						// Matches value 1: tp__ stays false for this punch.
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tp__ = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ending = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 1;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.strength = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.heightgain = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.knock = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 4;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wait = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Same +20 step as value 1, so two consecutive light punches raise limit
						// by 40 in total.
						double _setval = (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).limit + 20;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.limit = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				// Value 3 plays midkick: strength 1.5, heightgain 0.5, knock 0.3, wait 5, limit
				// +25, tp__ false.
				if ((rand == 3)) {
					AircomboV2Mod.queueServerWork(2, () -> {
						if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation0 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("aircombo_v2", "player_animation"));
							if (animation0 != null)
								animation0.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "midkick"))));
						}
						if (!world.m_5776_() && sourceentity instanceof Player) {
							if (world instanceof ServerLevel _level) {
								List<Connection> _con = _level.m_7654_().m_129919_().m_184193_();
								synchronized (_con) {
									for (Connection _c : _con) {
										if (!_c.m_129537_() && _c.m_129536_())
											AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("midkick"), sourceentity.m_19879_(), true), _c,
													NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					});
					{
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tp__ = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ending = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Kicks raise strength from 1 to 1.5 compared with the punches.
						double _setval = 1.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.strength = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.heightgain = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0.3;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.knock = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Wait 5 for the kicks, one more than the light punches.
						double _setval = 5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wait = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// +25 for kicks, so a stored limit of 20 becomes 45.
						double _setval = (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).limit + 25;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.limit = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				// Value 4 is midkick2, the same stats as midkick.
				if ((rand == 4)) {
					AircomboV2Mod.queueServerWork(2, () -> {
						if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation0 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("aircombo_v2", "player_animation"));
							if (animation0 != null)
								animation0.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "midkick2"))));
						}
						if (!world.m_5776_() && sourceentity instanceof Player) {
							if (world instanceof ServerLevel _level) {
								List<Connection> _con = _level.m_7654_().m_129919_().m_184193_();
								synchronized (_con) {
									for (Connection _c : _con) {
										if (!_c.m_129537_() && _c.m_129536_())
											AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("midkick2"), sourceentity.m_19879_(), true), _c,
													NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					});
					{
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tp__ = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ending = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 1.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.strength = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.heightgain = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0.3;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.knock = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Same wait of 5 as value 3.
						double _setval = 5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wait = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).limit + 25;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.limit = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				// Value 5 plays punchdown, the strongest mid-combo move: strength 2.5, heightgain
				// 1.5, knock 1, wait 6, limit +35, and it is the first value to set tp__ true.
				if ((rand == 5)) {
					AircomboV2Mod.queueServerWork(2, () -> {
						if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation0 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("aircombo_v2", "player_animation"));
							if (animation0 != null)
								animation0.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "punchdown"))));
						}
						if (!world.m_5776_() && sourceentity instanceof Player) {
							if (world instanceof ServerLevel _level) {
								List<Connection> _con = _level.m_7654_().m_129919_().m_184193_();
								synchronized (_con) {
									for (Connection _c : _con) {
										if (!_c.m_129537_() && _c.m_129536_())
											AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("punchdown"), sourceentity.m_19879_(), true), _c,
													NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					});
					{
						// From this value upward tp__ is set to true, which
						// AttackteleportProcedure receives along with the other flags when it is
						// called below.
						boolean _setval = true;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tp__ = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ending = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Strength 2.5 is the highest mid-combo value, below every finisher, which
						// use 4 or 6.
						double _setval = 2.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.strength = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 1.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.heightgain = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 1;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.knock = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Wait 6, the longest among mid-combo moves.
						double _setval = 6;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wait = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Largest increment: a stored limit of 40 becomes 75 after one downward
						// punch.
						double _setval = (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).limit + 35;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.limit = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				// Value 6 is punchdown2, the same stats as punchdown.
				if ((rand == 6)) {
					AircomboV2Mod.queueServerWork(2, () -> {
						if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation0 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("aircombo_v2", "player_animation"));
							if (animation0 != null)
								animation0.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "punchdown2"))));
						}
						if (!world.m_5776_() && sourceentity instanceof Player) {
							if (world instanceof ServerLevel _level) {
								List<Connection> _con = _level.m_7654_().m_129919_().m_184193_();
								synchronized (_con) {
									for (Connection _c : _con) {
										if (!_c.m_129537_() && _c.m_129536_())
											AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("punchdown2"), sourceentity.m_19879_(), true), _c,
													NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					});
					{
						// tp__ true, as in value 5.
						boolean _setval = true;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tp__ = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ending = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 2.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.strength = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 1.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.heightgain = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 1;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.knock = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 6;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wait = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Same +35 step as value 5.
						double _setval = (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).limit + 35;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.limit = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				// Value 7 plays bigpunch: strength, heightgain and knock all 1.5, wait 5, limit
				// +25, tp__ true.
				if ((rand == 7)) {
					AircomboV2Mod.queueServerWork(2, () -> {
						if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation0 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("aircombo_v2", "player_animation"));
							if (animation0 != null)
								animation0.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "bigpunch"))));
						}
						if (!world.m_5776_() && sourceentity instanceof Player) {
							if (world instanceof ServerLevel _level) {
								List<Connection> _con = _level.m_7654_().m_129919_().m_184193_();
								synchronized (_con) {
									for (Connection _c : _con) {
										if (!_c.m_129537_() && _c.m_129536_())
											AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("bigpunch"), sourceentity.m_19879_(), true), _c,
													NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					});
					{
						// tp__ true despite bigpunch having lower strength than punchdown.
						boolean _setval = true;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tp__ = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ending = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 1.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.strength = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 1.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.heightgain = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Knock 1.5 is the largest knock among mid-combo moves, above punchdown's
						// 1.
						double _setval = 1.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.knock = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wait = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Same +25 as the kicks, so bigpunch and midkick grow limit at the same
						// rate.
						double _setval = (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).limit + 25;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.limit = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				// Value 8 is bigpunch2, the same stats as bigpunch.
				if ((rand == 8)) {
					AircomboV2Mod.queueServerWork(2, () -> {
						if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation0 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("aircombo_v2", "player_animation"));
							if (animation0 != null)
								animation0.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "bigpunch2"))));
						}
						if (!world.m_5776_() && sourceentity instanceof Player) {
							if (world instanceof ServerLevel _level) {
								List<Connection> _con = _level.m_7654_().m_129919_().m_184193_();
								synchronized (_con) {
									for (Connection _c : _con) {
										if (!_c.m_129537_() && _c.m_129536_())
											AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("bigpunch2"), sourceentity.m_19879_(), true), _c,
													NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					});
					{
						// tp__ true, as in value 7.
						boolean _setval = true;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tp__ = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ending = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 1.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.strength = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 1.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.heightgain = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 1.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.knock = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wait = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Last mid-combo increment. Across the eight values the step is always 20,
						// 25 or 35.
						double _setval = (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).limit + 25;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.limit = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				// Called once after whichever move ran, and after all its fields are written, so
				// anything it reads from the capability already holds this move's values. It also
				// runs with unchanged stats if no value matched.
				AttackteleportProcedure.execute(world, x, y, z, entity, sourceentity);
			} else if (FMLEnvironment.dist.isClient() && Screen.m_96638_()) {
				// Shift held: random finisher
				{
					// Clearing finisher ends the loop on its next check, just as clearing midcombo
					// does in the other branch. midcombo itself is left as it was.
					boolean _setval = false;
					sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.finisher = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				// Four separate tests follow. As with the mid-combo draw, the tests do not change
				// rand, so a value from 1 to 4 enters exactly one of them.
				rand = Mth.m_216271_(RandomSource.m_216327_(), 1, 4);
				// Value 1 plays finishergojokick: strength 6, heightgain 0.5, knock 1. tp__ and
				// ending are both set true.
				if ((rand == 1)) {
					// Same queued client-or-server animation task as the mid-combo moves, with a
					// different animation name.
					AircomboV2Mod.queueServerWork(2, () -> {
						if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation0 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("aircombo_v2", "player_animation"));
							if (animation0 != null)
								animation0.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "finishergojokick"))));
						}
						if (!world.m_5776_() && sourceentity instanceof Player) {
							if (world instanceof ServerLevel _level) {
								List<Connection> _con = _level.m_7654_().m_129919_().m_184193_();
								synchronized (_con) {
									for (Connection _c : _con) {
										if (!_c.m_129537_() && _c.m_129536_())
											AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("finishergojokick"), sourceentity.m_19879_(), true),
													_c, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					});
					{
						// Every finisher sets tp__ true, unlike the first four mid-combo moves.
						boolean _setval = true;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tp__ = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// ending is set true only by finishers. Each mid-combo move clears it, so
						// the last move chosen decides its value.
						boolean _setval = true;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ending = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Strength 6 is the highest value written anywhere in this method.
						double _setval = 6;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.strength = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.heightgain = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Knock 1 for the kick finishers, lower than the tackles' 3 and 4.
						double _setval = 1;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.knock = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				// Value 2 is finishergojokick2, with the same stats as value 1.
				if ((rand == 2)) {
					AircomboV2Mod.queueServerWork(2, () -> {
						if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation0 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("aircombo_v2", "player_animation"));
							if (animation0 != null)
								animation0.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "finishergojokick2"))));
						}
						if (!world.m_5776_() && sourceentity instanceof Player) {
							if (world instanceof ServerLevel _level) {
								List<Connection> _con = _level.m_7654_().m_129919_().m_184193_();
								synchronized (_con) {
									for (Connection _c : _con) {
										if (!_c.m_129537_() && _c.m_129536_())
											AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("finishergojokick2"), sourceentity.m_19879_(), true),
													_c, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					});
					{
						boolean _setval = true;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tp__ = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						boolean _setval = true;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ending = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Strength 6, as in value 1.
						double _setval = 6;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.strength = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0.5;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.heightgain = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 1;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.knock = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				// Value 3 plays finishertackle: strength 4, no height gain, knock 3. No wait or
				// limit is written.
				if ((rand == 3)) {
					AircomboV2Mod.queueServerWork(2, () -> {
						if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation0 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("aircombo_v2", "player_animation"));
							if (animation0 != null)
								animation0.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "finishertackle"))));
						}
						if (!world.m_5776_() && sourceentity instanceof Player) {
							if (world instanceof ServerLevel _level) {
								List<Connection> _con = _level.m_7654_().m_129919_().m_184193_();
								synchronized (_con) {
									for (Connection _c : _con) {
										if (!_c.m_129537_() && _c.m_129536_())
											AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("finishertackle"), sourceentity.m_19879_(), true), _c,
													NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					});
					{
						boolean _setval = true;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tp__ = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						boolean _setval = true;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ending = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Tackles trade strength, 4 against the kicks' 6, for more knock.
						double _setval = 4;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.strength = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Heightgain 0: tackles add no lift, unlike the kicks' 0.5.
						double _setval = 0;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.heightgain = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Knock 3 for finishertackle. finishertackle2 uses 4, the only difference
						// between them.
						double _setval = 3;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.knock = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				// Value 4 plays finishertackle2: strength 4, heightgain 0, knock 4, with tp__ and
				// ending true.
				if ((rand == 4)) {
					AircomboV2Mod.queueServerWork(2, () -> {
						if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation0 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("aircombo_v2", "player_animation"));
							if (animation0 != null)
								animation0.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "finishertackle2"))));
						}
						if (!world.m_5776_() && sourceentity instanceof Player) {
							if (world instanceof ServerLevel _level) {
								List<Connection> _con = _level.m_7654_().m_129919_().m_184193_();
								synchronized (_con) {
									for (Connection _c : _con) {
										if (!_c.m_129537_() && _c.m_129536_())
											AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("finishertackle2"), sourceentity.m_19879_(), true),
													_c, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					});
					{
						boolean _setval = true;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tp__ = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						boolean _setval = true;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ending = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Same strength 4 as value 3.
						double _setval = 4;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.strength = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.heightgain = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Knock 4 is the largest knock written in this method.
						double _setval = 4;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.knock = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				// Same follow-up as the mid-combo branch. Finishers leave wait and limit
				// unchanged, so AttackteleportProcedure sees those fields as the last mid-combo
				// move left them.
				AttackteleportProcedure.execute(world, x, y, z, entity, sourceentity);
			} else {
				// Neither key held: nothing changes the loop flags, so stop here
				break;
			}
		}
	}
}
