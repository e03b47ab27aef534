/*
 * Sends a list of media items to a remote controller. Each item is converted to a Bundle in list
 * order, and the results are collected into an ItemList wrapped in a BundleList. setItems is then
 * called with the owning session's caller id, the sequence number, kind and delay.
 */
package app.core;

import android.os.RemoteException;

import app.collect.ItemCollection;
import app.collect.ItemList;
import app.player.BundleList;
import app.player.MediaItem;

import java.util.List;

public final class ItemListSender implements ControllerSession.SessionCallback {
    public final ControllerSession owner;
    public final List items;
    public final int kind;
    public final long delay;

    public ItemListSender(ControllerSession session, List list, int i, long l) {
        this.owner = session;
        this.items = list;
        this.kind = i;
        this.delay = l;
    }

    @Override
    public final void sendToBinder(RemoteControllerCallback remoteControllerCallback, int i) throws RemoteException {
        ControllerSession controllerSession2 = this.owner;
        ItemCollection.Empty empty = ItemCollection.EMPTY;
        ItemCollection.Builder builder = new ItemCollection.Builder<>();
        int i4 = 0;
        // Every element must be a MediaItem or the cast throws; an empty list still sends an empty
        // BundleList.
        while (i4 < this.items.size()) {
            builder.add(((MediaItem) this.items.get(i4)).toBundle(true));
            i4++;
        }
        ItemList itemList = builder.build();
        BundleList bundleList = new BundleList(itemList);
        remoteControllerCallback.setItems(controllerSession2.callerId, i, bundleList, this.kind, this.delay);
    }
}
