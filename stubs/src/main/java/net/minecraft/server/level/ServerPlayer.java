// Stand-in for Minecraft's ServerPlayer: a Player on the server that keeps the chat messages it was sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	public final List<Component> messages = new ArrayList<>();

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}

	public void m_213846_(Component message) {
		messages.add(message);
	}

	public ServerLevel m_9236_() {
		return (ServerLevel) f_19853_;
	}
}
