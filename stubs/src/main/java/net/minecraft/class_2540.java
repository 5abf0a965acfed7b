// Stand-in for Minecraft 1.20.1's PacketByteBuf (net.minecraft.network.PacketByteBuf): really writes and reads bytes.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    /**
     * Null on a writing buffer, so reads throw; Minecraft's buffer reads back what it wrote.
     */
    private final DataInputStream in;

    /** An empty buffer to write. */
    public class_2540() { this.in = null; }

    /** A buffer to read what was sent. */
    public class_2540(byte[] received) { this.in = new DataInputStream(new ByteArrayInputStream(received)); }

    /** What has been written so far, as it goes over the connection. */
    public byte[] array() { return bytes.toByteArray(); }

    public class_2540 writeFloat(float value) { return write(() -> out.writeFloat(value)); }

    public class_2540 writeInt(int value) { return write(() -> out.writeInt(value)); }

    public class_2540 writeBoolean(boolean value) { return write(() -> out.writeBoolean(value)); }

    /** writeString */
    public class_2540 method_10814(String value) { return write(() -> out.writeUTF(value)); }

    /** writeEnumConstant */
    public class_2540 method_10817(Enum<?> value) { return writeInt(value.ordinal()); }

    public float readFloat() { return read(in::readFloat); }

    public int readInt() { return read(in::readInt); }

    public boolean readBoolean() { return read(in::readBoolean); }

    /** readString */
    public String method_19772() { return read(in::readUTF); }

    /** readEnumConstant */
    public <T extends Enum<T>> T method_10818(Class<T> type) { return type.getEnumConstants()[readInt()]; }

    private interface Io { void run() throws IOException; }

    private interface IoRead<T> { T get() throws IOException; }

    /**
     * Strings travel as writeUTF's two-byte length and modified UTF-8, and enums as four-byte
     * ints, where Minecraft writes VarInts.
     */
    private class_2540 write(Io io) {
        try { io.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    private <T> T read(IoRead<T> io) {
        try { return io.get(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
