package com.ralrovo.wifimanager.netblocker;

/**
 * Holds a remote address and port pair; the no-argument constructor leaves raddr null and rport
 * zero.
 */
public class Allowed
{
    public String raddr = null;
    public int rport = 0;

    public Allowed()
    {
    }

    public Allowed(String raddr, int rport)
    {
        this.raddr = raddr;
        this.rport = rport;
    }
}
