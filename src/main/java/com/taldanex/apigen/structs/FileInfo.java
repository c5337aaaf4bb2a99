package com.taldanex.apigen.structs;

import java.util.Date;

public final class FileInfo {
    public final long id;
    public final String name;
    public final long initiator;
    public final Date lastModified;
    public final long size;
    public final boolean hasThumbnail;

    public FileInfo(long id, String name, long initiator, Date lastModified, long size, boolean hasThumbnail) {
        this.id = id;
        this.name = name;
        this.initiator = initiator;
        this.lastModified = lastModified;
        this.size = size;
        this.hasThumbnail = hasThumbnail;
    }
    public long getId() {
        return this.id;
    }
    public String getName() {
        return this.name;
    }
    public long getInitiator() {
        return this.initiator;
    }
    public Date getLastModified() {
        return this.lastModified;
    }
    public long getSize() {
        return this.size;
    }
    public boolean getHasThumbnail() {
        return this.hasThumbnail;
    }

    @Override
    public String toString() {
        return "FileInfo" + "{" +  "id=" + id + ",name=" + name + ",initiator=" + initiator + ",lastModified=" + lastModified + ",size=" + size + ",hasThumbnail=" + hasThumbnail + "}";
    }
}
