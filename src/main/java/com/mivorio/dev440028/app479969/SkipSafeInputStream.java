/*
 * Input stream wrapper whose skip keeps going until the requested count is reached or the stream
 * ends. When the wrapped stream skips nothing, it reads one byte instead.
 */
package com.mivorio.dev440028.app479969;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipSafeInputStream extends FilterInputStream
{
    public SkipSafeInputStream(InputStream in)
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
                // At end of stream the loop stops, and the returned count can be below the
                // requested one.
                if (read() < 0)
                    break;
                readByte = 1L;
            }
        }
        return bytesSkipped;
    }
}
