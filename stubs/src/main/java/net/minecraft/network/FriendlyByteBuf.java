// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer with a write and a read position.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.Arrays;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private byte[] bytes = new byte[32];
    private int writerIndex;
    private int readerIndex;

    private ByteBuffer forWrite(int size) {
        if (writerIndex + size > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, writerIndex + size));
        }
        ByteBuffer view = ByteBuffer.wrap(bytes, writerIndex, size);
        writerIndex += size;
        return view;
    }

    private ByteBuffer forRead(int size) {
        if (readerIndex + size > writerIndex) {
            throw new IndexOutOfBoundsException("read of " + size + " bytes at " + readerIndex + " past " + writerIndex);
        }
        ByteBuffer view = ByteBuffer.wrap(bytes, readerIndex, size);
        readerIndex += size;
        return view;
    }

    public FriendlyByteBuf writeByte(int value) {
        forWrite(1).put((byte) value);
        return this;
    }

    public byte readByte() {
        return forRead(1).get();
    }

    public FriendlyByteBuf writeInt(int value) {
        forWrite(4).putInt(value);
        return this;
    }

    public int readInt() {
        return forRead(4).getInt();
    }

    public FriendlyByteBuf writeLong(long value) {
        forWrite(8).putLong(value);
        return this;
    }

    public long readLong() {
        return forRead(8).getLong();
    }

    /**
     * Writes x, y and z as three ints, twelve bytes; Minecraft's writeBlockPos writes the position
     * packed into one long of eight bytes.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
    }

    public BlockPos m_130135_() {
        return new BlockPos(readInt(), readInt(), readInt());
    }
}
