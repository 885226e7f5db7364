/*
 * Input stream wrapper whose skip keeps going until the requested count is reached or the stream
 * ends. When the wrapped stream skips nothing, it reads one byte instead.
 */
package com.mivorio.dev440028.app479969;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipSafeStream extends FilterInputStream
{
    public SkipSafeStream(InputStream in)
    {
        super(in);
    }

    @Override
    public final long skip(long skipCount) throws IOException
    {
        long bytesSkipped;
        long readByte;
        // When the wrapped stream skips nothing, read a single byte to make progress.
        for (bytesSkipped = 0L; bytesSkipped < skipCount; bytesSkipped += readByte)
        {
            readByte = this.in.skip(skipCount - bytesSkipped);
            if (readByte == 0L)
            {
                // For example, skip(10) on a stream that skips 0 and then ends returns 0. If it
                // skips 4 and then has 6 bytes left, it returns 10.
                if (read() < 0)
                    break;
                readByte = 1L;
            }
        }
        return bytesSkipped;
    }
}
