/*
 * Defines a Binder call contract with two methods: performAction sends a string, and calculateSum
 * sends two ints and gets an int back. A caller turns an IBinder into this interface with
 * Stub.asInterface. That returns the local object when the binder was attached in this process,
 * and otherwise wraps it in Proxy. Proxy writes the interface token and arguments into a Parcel,
 * sends it under a transaction code and reads the reply. On the service side, Stub.onTransact
 * checks the token, reads the arguments in the same order, calls the concrete subclass and writes
 * the result. Default answers every call with no effect.
 */
package com.apps.vpn;

public interface MyServiceDemo extends android.os.IInterface {
    java.lang.String DESCRIPTOR = "com.apps.vpn.MyServiceDemo";

    public static abstract class Stub extends android.os.Binder implements com.apps.vpn.MyServiceDemo {
        /**
         * Proxy and onTransact both use these constants, so their codes always agree. The values 1
         * and 2 fall in the range starting at FIRST_CALL_TRANSACTION (1), so the token check in
         * onTransact applies to both.
         */
        static final int TRANSACTION_calculateSum = 2;
        static final int TRANSACTION_performAction = 1;

        public Stub() {
            // Attaching this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it, so callers in the same process skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.apps.vpn.MyServiceDemo asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A null result, or an object of another type, means the binder is remote or foreign,
            // so the call falls through to wrapping it in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.apps.vpn.MyServiceDemo))) {
                return ((com.apps.vpn.MyServiceDemo) iin);
            }
            return new com.apps.vpn.MyServiceDemo.Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Codes in the user call range must carry the token that Proxy writes first.
            // enforceInterface rejects a parcel whose token is a different descriptor.
            if (((code >= android.os.IBinder.FIRST_CALL_TRANSACTION) && (code <= android.os.IBinder.LAST_CALL_TRANSACTION))) {
                data.enforceInterface(DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION is a system code outside the user range. It is answered with
            // the descriptor alone, with no exception header.
            if ((code == android.os.IBinder.INTERFACE_TRANSACTION)) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_performAction: {
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.performAction(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_calculateSum: {
                    int _arg0;
                    // The arguments are read in the order Proxy.calculateSum writes them, a then
                    // b. Parcels carry no field names, so the order is the only link between the
                    // two sides.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _result = this.calculateSum(_arg0, _arg1);
                    // The no-exception header must come before the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling, which covers the remaining system
                    // transactions.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        private static class Proxy implements com.apps.vpn.MyServiceDemo {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void performAction(java.lang.String value) throws android.os.RemoteException {
                // Both parcels come from the platform pool. The finally block returns them even
                // when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(value);
                    // Flags of 0 make this a two-way call: the caller blocks until the service has
                    // written the reply.
                    mRemote.transact(Stub.TRANSACTION_performAction, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int calculateSum(int a, int b) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(a);
                    _data.writeInt(b);
                    mRemote.transact(Stub.TRANSACTION_calculateSum, _data, _reply, 0);
                    // readException rethrows an exception the service reported in the reply, so
                    // _result is read only when the call succeeded.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Default has no binder (asBinder gives null), returns 0 from calculateSum and ignores
     * performAction.
     */
    public static class Default implements com.apps.vpn.MyServiceDemo {
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public int calculateSum(int a, int b) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public void performAction(java.lang.String value) throws android.os.RemoteException {
        }
    }

    void performAction(java.lang.String value) throws android.os.RemoteException;

    int calculateSum(int a, int b) throws android.os.RemoteException;
}
