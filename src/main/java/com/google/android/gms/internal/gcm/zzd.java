package com.google.android.gms.internal.gcm;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzd implements IInterface {
    // remote binder that receives the transactions
    private final IBinder zzd;
    // interface token written at the start of each request parcel
    private final String zze;

    public zzd(IBinder binder, String descriptor) {
        this.zzd = binder;
        this.zze = descriptor;
    }

    public final Parcel zzd() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.zze);
        return data;
    }

    // One-way call; the transaction code is always 1, the int argument is not used.
    public final void zze(int i, Parcel parcel) throws RemoteException {
        try {
            this.zzd.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    // Blocking call; the transaction code is always 2, the int argument is not used.
    public final void zzd(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.zzd.transact(2, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.zzd;
    }
}
