// Stand-in for libGDX's FileHandle: an asset path read through the AssetManager.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    private final AssetManager assets;
    private final String path;

    /**
     * Every handle here reads Android assets; libGDX's FileHandle also carries a file type.
     */
    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public FileHandle parent() {
        int slash = path.lastIndexOf('/');
        return new FileHandle(assets, slash < 0 ? "" : path.substring(0, slash));
    }

    public FileHandle child(String name) {
        return new FileHandle(assets, path.isEmpty() ? name : path + "/" + name);
    }

    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        }
    }

    public byte[] readBytes() {
        InputStream in = read();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StreamUtils.copyStream(in, out);
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        }
    }

    public String readString() {
        // Always UTF-8; libGDX's readString() uses the platform's default charset.
        return new String(readBytes(), StandardCharsets.UTF_8);
    }
}
