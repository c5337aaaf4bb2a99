package com.taldanex.apigen.structs;

public final class IVUrlInfo {
    public String url;
    public String originalUrl;
}
