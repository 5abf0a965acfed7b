// Stand-in for Minecraft 1.20.1's launcher: the game with its mods, one player joined, 20 ticks a second, each typed line a console command.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class Main {
    private static final String END = "\0end";

    private Main() {}

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        // Only the first argument is read, as the player's name, while the game's server entry
        // point parses named options.
        server.join(args.length > 0 ? args[0] : "Player");

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add(END);
        });
        console.setDaemon(true);
        console.start();

        long next = System.nanoTime();
        while (true) {
            for (String line; (line = lines.poll()) != null; ) {
                if (line == END) return;
                if (!line.isBlank()) server.runCommand(line.trim());
            }
            server.tick();
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
        }
    }
}
