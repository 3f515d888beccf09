/*
 * Defines a Binder IPC contract with three boolean queries: whether the service answers, whether a
 * given package may have access, and whether a license is held. On the serving side, Stub takes
 * each transaction in onTransact, checks the interface token, calls the matching abstract method
 * and writes the result as an int. On the calling side, Proxy writes the same token and arguments
 * into a Parcel, sends it through transact, then reads back the exception status and the int. Both
 * sides must agree on DESCRIPTOR and on the transaction codes, which are offsets from
 * FIRST_CALL_TRANSACTION.
 */
package com.dorlanex.handyNote.key;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface KeyInterface extends IInterface {
	
	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements KeyInterface {
		/**
		 * Proxy writes this string as the interface token, onTransact checks it, and asInterface
		 * uses it as the key for the local lookup.
		 */
		private static final java.lang.String DESCRIPTOR = "com.dorlanex.handyNote.key.KeyInterface";

		/** Construct the stub and attach it to the interface. */
		public Stub() {
			// Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
			// return it directly when caller and service share a process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an KeyInterface interface, generating a proxy if needed.
		 */
		public static KeyInterface asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// In the same process this yields the Stub itself, so calls skip parceling; otherwise
			// it is null and the remote binder is wrapped in a Proxy.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof KeyInterface))) {
				return ((KeyInterface) iin);
			}
			return new KeyInterface.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
				// Answering the framework's descriptor query with DESCRIPTOR lets callers confirm
				// which interface this binder serves.
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_isConnecting:
					// Reads the token Proxy wrote first and throws SecurityException if it does
					// not match DESCRIPTOR.
					data.enforceInterface(DESCRIPTOR);
					boolean _result = this.isConnecting();
					// The status must come before the result because Proxy calls readException
					// before readInt; true is sent as 1 and false as 0.
					reply.writeNoException();
					reply.writeInt(((_result) ? (1) : (0)));
					return true;
				case TRANSACTION_isAllowAccess:
					data.enforceInterface(DESCRIPTOR);
					// Arguments are read in the order Proxy wrote them: token first, then the
					// package name.
					String _arg0=data.readString();
					boolean _result1 = this.isAllowAccess(_arg0);
					reply.writeNoException();
					reply.writeInt(((_result1) ? (1) : (0)));
					return true;
				case TRANSACTION_checkLicense:
					data.enforceInterface(DESCRIPTOR);
					boolean _result2 = this.checkLicense();
					reply.writeNoException();
					reply.writeInt(((_result2) ? (1) : (0)));
					return true;
				default:
					// Codes not handled here go to Binder, so framework transactions still get
					// their default handling.
					return super.onTransact(code, data, reply, flags);
			}
		}

		private static class Proxy implements KeyInterface {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				this.mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public boolean isConnecting() throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				boolean _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_isConnecting, _data, _reply, 0);
					// Rethrows any exception the remote side recorded before the result is read.
					_reply.readException();
					_result = (0 != _reply.readInt());
				} finally {
					// Pooled Parcels are returned in finally, so they are recycled even when
					// transact or readException throws.
					_reply.recycle();
					_data.recycle();
				}
				return _result;

			}
			
			@Override
			public boolean isAllowAccess(String pkgName) throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				boolean _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(pkgName);
					mRemote.transact(Stub.TRANSACTION_isAllowAccess, _data, _reply, 0);
					_reply.readException();
					_result = (0 != _reply.readInt());
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public boolean checkLicense() throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				boolean _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_checkLicense, _data, _reply, 0);
					_reply.readException();
					_result = (0 != _reply.readInt());
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;

			}
		}
		
		/**
		 * Proxy and Stub must use the same code for each method; renumbering breaks callers built
		 * with the old values.
		 */
		static final int TRANSACTION_isConnecting = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_isAllowAccess = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_checkLicense = (IBinder.FIRST_CALL_TRANSACTION + 2);
	}

	public boolean isConnecting() throws RemoteException ;
	
	public boolean isAllowAccess(String pkgName) throws RemoteException ;
	
	public boolean checkLicense() throws RemoteException ;
	
}
