/*
 * Reads a whole UTF-8 stream, closes it, strips every whitespace character and splits the rest
 * into one-character strings; empty text gives a single empty string.
 */
package com.wk.guessmiyu.mi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取文字文件，每个汉字为一项
 */
public class TxtReader {

    public String[] getString(InputStream inputStream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            int len;
            // Loops until read returns -1, copying only the len bytes each read filled.
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            inputStream.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // 去掉换行和空格
        return new String(out.toByteArray(), StandardCharsets.UTF_8).replaceAll("\\s", "").split("");
    }
}
