package com.evnorix.rbcz.receiver;

public final class ReceiverMarker
{
}
