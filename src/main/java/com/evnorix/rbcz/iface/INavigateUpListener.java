package com.evnorix.rbcz.iface;

public
interface INavigateUpListener
{
    public boolean onNavigateUp();
}
