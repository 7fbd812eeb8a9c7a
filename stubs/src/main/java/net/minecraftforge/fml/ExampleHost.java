// The example host: loads the mod as a client with an integrated server, makes a flat overworld with one player,
// runs the server ticks given (args: ticks, day time) and prints what the mod does to the world as it happens.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;

public class ExampleHost {
	public static void main(String[] args) throws Exception {
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 3000;
		ModLoader.load(Dist.CLIENT);
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.m_129880_(Level.f_46428_);
		level.dayTime = args.length > 1 ? Long.parseLong(args[1]) : 13000;
		ServerPlayer player = new ServerPlayer(level, "Steve");
		player.m_7678_(0.5, 64, 0.5, 0, 0);
		for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++)
			player.m_150109_().m_6836_(slot, new ItemStack(Items.f_42406_));
		level.m_7967_(player);
		System.out.println("Loaded the_companion; " + player.m_7755_().getString() + " stands at (0, 64, 0), day time " + level.dayTime + ", " + ticks + " ticks");
		Set<Entity> known = new LinkedHashSet<>(level.entities);
		Map<BlockPos, BlockState> blocks = new HashMap<>();
		ItemStack[] inventory = new ItemStack[player.m_150109_().m_6643_()];
		int messages = 0, effects = 0;
		for (int tick = 1; tick <= ticks; tick++) {
			server.tick();
			String at = "tick " + tick + ": ";
			for (Entity entity : level.entities)
				if (known.add(entity))
					System.out.println(at + "spawned " + describe(entity));
			for (Entity entity : known.toArray(new Entity[0]))
				if (entity.isRemoved() && known.remove(entity))
					System.out.println(at + "removed " + describe(entity));
			for (Map.Entry<BlockPos, BlockState> change : level.blocks.entrySet())
				if (!change.getValue().equals(blocks.put(change.getKey(), change.getValue())))
					System.out.println(at + (change.getValue().m_60795_() ? "broke the block at " : "placed " + blockName(change.getValue()) + " at ") + change.getKey());
			for (; messages < player.messages.size(); messages++)
				System.out.println(at + "chat to the player: " + player.messages.get(messages).getString() + " " + player.messages.get(messages).styles);
			for (; effects < player.effects.size(); effects++)
				System.out.println(at + "effect on the player: " + player.effects.get(effects));
			for (int slot = 0; slot < inventory.length; slot++) {
				ItemStack stack = player.m_150109_().m_8020_(slot);
				if (inventory[slot] != null && inventory[slot] != stack)
					System.out.println(at + "inventory slot " + slot + " now holds " + (stack.item == Items.f_42516_ ? "paper" : "an item") + (stack.hoverName != null ? " named " + stack.hoverName.getString() : ""));
				inventory[slot] = stack;
			}
		}
		for (Entity entity : level.entities)
			if (entity != player)
				System.out.println("at the end: " + describe(entity) + " renders with " + ModLoader.render(entity));
	}

	private static String describe(Entity entity) {
		return entity.getType().id + " \"" + entity.m_7755_().getString() + "\" at (" + Math.round(entity.m_20185_()) + ", " + Math.round(entity.m_20186_()) + ", " + Math.round(entity.m_20189_()) + ")";
	}

	private static String blockName(BlockState state) {
		for (var field : Blocks.class.getFields())
			try {
				if (field.get(null) == state.m_60734_())
					return field.getName();
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		return "a block";
	}
}
