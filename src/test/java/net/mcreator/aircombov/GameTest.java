package net.mcreator.aircombov;

import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.BeforeEach;

import standin.Host;

/** Each test plays a new world of the stand-in game, started as the example starts it. */
abstract class GameTest {
	protected Host game;

	@BeforeEach
	void startGame() {
		// A new game each test, so no world state carries over.
		game = Host.start();
	}

	/** The player variables of an entity (the server's or the client's copy). */
	static AircomboV2ModVariables.PlayerVariables vars(Entity entity) {
		// null for an entity without the capability, such as a FakePlayer.
		return entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
