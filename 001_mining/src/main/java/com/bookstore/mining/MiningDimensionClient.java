/*
 * Client-only entry point that links REPLICATOR_SCREEN_HANDLER_TYPE to ReplicatorScreen, so the
 * client can open that screen.
 */
package com.bookstore.mining;

import com.bookstore.mining.screen.ReplicatorScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;

public class MiningDimensionClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Register the client-side screen for the Replicator
		ScreenRegistry.register(MiningDimension.REPLICATOR_SCREEN_HANDLER_TYPE, ReplicatorScreen::new);
	}
}
