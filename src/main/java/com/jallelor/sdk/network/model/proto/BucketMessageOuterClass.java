package com.jallelor.sdk.network.model.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BucketMessageOuterClass {

    public static final class BucketMessage extends GeneratedMessageLite<BucketMessage, BucketMessageBuilder> implements Step {
        // Rolling call counters; their parity decides the trap branches below.
        private static int switchState;
        public static final int BUCKET_NAME_FIELD_NUMBER = 1;
        public static final int BLOB_PATH_FIELD_NUMBER = 2;
        public static final int SERIALIZED_DATA_FIELD_NUMBER = 5;
        private static volatile Parser<BucketMessage> PARSER;
        private static final BucketMessage DEFAULT_INSTANCE;
        private static int switchTemp;
        private String bucketName_;
        private String blobPath_;
        private ByteString serializedData_;

        static {
            switchTemp = 1;
            DEFAULT_INSTANCE = new BucketMessage();
            GeneratedMessageLite.registerDefaultInstance(BucketMessage.class, DEFAULT_INSTANCE);
            int next = switchState + 45;
            switchTemp = next % 128;
            if (next % 2 == 0) {
                int trap = 1 / 0;
            }
        }

        private BucketMessage() {
            char[] cArr = new char[0];
            this.blobPath_ = new String(cArr).intern();
            this.bucketName_ = new String(cArr).intern();
            this.serializedData_ = ByteString.EMPTY;
        }

        static BucketMessage accessDefaultInstance() {
            int next = switchTemp + 97;
            switchState = next % 128;
            BucketMessage message = DEFAULT_INSTANCE;
            if (next % 2 != 0) {
                int trap = 92 / 0;
            }
            return message;
        }

        static void accessSetBucketName(BucketMessage message, String value) {
            int next = switchState + 17;
            switchTemp = next % 128;
            boolean even = next % 2 == 0;
            message.setBucketName(value);
            if (even) {
                throw null;
            }
            switchTemp = (switchState + 25) % 128;
        }

        static void accessClearBucketName(BucketMessage message) {
            switchState = (switchTemp + 31) % 128;
            message.clearBucketName();
            int next = switchTemp + 53;
            switchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        static void accessSetBucketNameBytes(BucketMessage message, ByteString value) {
            switchTemp = (switchState + 51) % 128;
            message.setBucketNameBytes(value);
            switchTemp = (switchState + 103) % 128;
        }

        static void accessSetBlobPath(BucketMessage message, String value) {
            switchState = (switchTemp + 103) % 128;
            message.setBlobPath(value);
            switchTemp = (switchState + 91) % 128;
        }

        static void accessClearBlobPath(BucketMessage message) {
            switchState = (switchTemp + 109) % 128;
            message.clearBlobPath();
            switchState = (switchTemp + 43) % 128;
        }

        static void accessSetBlobPathBytes(BucketMessage message, ByteString value) {
            int next = switchState + 27;
            switchTemp = next % 128;
            boolean odd = next % 2 != 0;
            message.setBlobPathBytes(value);
            if (!odd) {
                throw null;
            }
            switchState = (switchTemp + 125) % 128;
        }

        static void accessSetSerializedData(BucketMessage message, ByteString value) {
            int next = switchTemp + 39;
            switchState = next % 128;
            boolean odd = next % 2 != 0;
            message.setSerializedData(value);
            if (odd) {
                throw null;
            }
        }

        static void accessClearSerializedData(BucketMessage message) {
            int next = switchTemp + 75;
            switchState = next % 128;
            boolean odd = next % 2 != 0;
            message.clearSerializedData();
            if (odd) {
                throw null;
            }
            switchState = (switchTemp + 21) % 128;
        }

        private void clearBlobPath() {
            switchTemp = (switchState + 43) % 128;
            this.blobPath_ = getDefaultInstance().getBlobPath();
            switchState = (switchTemp + 63) % 128;
        }

        private void clearBucketName() {
            switchTemp = (switchState + 5) % 128;
            this.bucketName_ = getDefaultInstance().getBucketName();
            switchTemp = (switchState + 47) % 128;
        }

        private void clearSerializedData() {
            switchState = (switchTemp + 21) % 128;
            this.serializedData_ = getDefaultInstance().getSerializedData();
            int next = switchState + 73;
            switchTemp = next % 128;
            if (next % 2 == 0) {
                int trap = 17 / 0;
            }
        }

        public static BucketMessage getDefaultInstance() {
            int next = switchState + 61;
            switchTemp = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }

        public static BucketMessageBuilder newBuilder() {
            int next = switchTemp + 111;
            switchState = next % 128;
            BucketMessageBuilder builder = DEFAULT_INSTANCE.createBuilder();
            if (next % 2 != 0) {
                int trap = 76 / 0;
            }
            return builder;
        }

        public static BucketMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
            switchTemp = (switchState + 81) % 128;
            BucketMessage bucketMessage = GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            switchTemp = (switchState + 85) % 128;
            return bucketMessage;
        }

        public static BucketMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            switchState = (switchTemp + 3) % 128;
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            int next = switchState + 99;
            switchTemp = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return bucketMessage;
        }

        public static Parser<BucketMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setBlobPath(String str) {
            switchState = (switchTemp + 39) % 128;
            this.blobPath_ = str;
            switchState = (switchTemp + 31) % 128;
        }

        private void setBlobPathBytes(ByteString byteString) {
            int next = switchTemp + 21;
            switchState = next % 128;
            if (next % 2 != 0) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.blobPath_ = byteString.toStringUtf8();
                int trap = 49 / 0;
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.blobPath_ = byteString.toStringUtf8();
            }
        }

        private void setBucketName(String str) {
            switchTemp = (switchState + 9) % 128;
            this.bucketName_ = str;
            int next = switchTemp + 93;
            switchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        private void setBucketNameBytes(ByteString byteString) {
            int next = switchTemp + 101;
            switchState = next % 128;
            if (next % 2 != 0) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.bucketName_ = byteString.toStringUtf8();
                throw null;
            }
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.bucketName_ = byteString.toStringUtf8();
        }

        private void setSerializedData(ByteString byteString) {
            switchState = (switchTemp + 21) % 128;
            this.serializedData_ = byteString;
            int next = switchTemp + 49;
            switchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BucketMessage();
                case NEW_BUILDER:
                    return new BucketMessageBuilder((byte) 0);
                case BUILD_MESSAGE_INFO:
                    char[] cArr = new char[11];
                    cArr[9] = (char) (0xa6a ^ 0xa0f);
                    cArr[5] = (char) (cArr[9] ^ 17);
                    cArr[6] = (char) (cArr[5] ^ 58);
                    cArr[2] = (char) (cArr[6] ^ '-');
                    cArr[10] = (char) (cArr[5] ^ '+');
                    cArr[4] = (char) (cArr[6] ^ '+');
                    cArr[0] = (char) (cArr[4] ^ 7);
                    cArr[1] = (char) (cArr[6] ^ ';');
                    cArr[8] = (char) (cArr[2] ^ 14);
                    cArr[3] = (char) (cArr[6] ^ '%');
                    cArr[7] = (char) (cArr[10] ^ '>');
                    char[] cArr2 = new char[9];
                    cArr2[1] = (char) (0x263b ^ 0x2657);
                    cArr2[2] = (char) (cArr2[1] ^ 3);
                    cArr2[7] = (char) (cArr2[2] ^ 7);
                    cArr2[4] = (char) (cArr2[7] ^ 0x38);
                    cArr2[5] = (char) (cArr2[4] ^ 0x31);
                    cArr2[3] = (char) (cArr2[1] ^ 0xe);
                    cArr2[6] = (char) (cArr2[1] ^ 0x18);
                    cArr2[8] = (char) (cArr2[4] ^ 0xf);
                    cArr2[0] = (char) (cArr2[7] ^ 0xa);
                    char[] cArr3 = new char[15];
                    cArr3[2] = (char) (0x58e ^ 0x5fc);
                    cArr3[6] = (char) (cArr3[2] ^ 0x1b);
                    cArr3[9] = (char) (cArr3[2] ^ 0x16);
                    cArr3[13] = (char) (cArr3[6] ^ 8);
                    cArr3[3] = (char) (cArr3[2] ^ 0x1b);
                    cArr3[5] = (char) (cArr3[9] ^ 8);
                    cArr3[11] = (char) (cArr3[3] ^ 8);
                    cArr3[1] = (char) (cArr3[5] ^ 9);
                    cArr3[14] = (char) (cArr3[11] ^ 0x3e);
                    cArr3[4] = (char) (cArr3[3] ^ 8);
                    cArr3[10] = (char) (cArr3[5] ^ 0x28);
                    cArr3[0] = (char) (cArr3[1] ^ 0x16);
                    cArr3[7] = (char) (cArr3[9] ^ 0x1e);
                    cArr3[8] = (char) (cArr3[9] ^ 1);
                    cArr3[12] = (char) (cArr3[9] ^ 0x10);
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0005\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0005\n", new Object[]{new String(cArr).intern(), new String(cArr2).intern(), new String(cArr3).intern()});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<BucketMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BucketMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public final String getBlobPath() {
            switchTemp = (switchState + 67) % 128;
            String str = this.blobPath_;
            switchState = (switchTemp + 81) % 128;
            return str;
        }

        public final ByteString getBlobPathBytes() {
            return ByteString.copyFromUtf8(this.blobPath_);
        }

        public final String getBucketName() {
            int next = switchTemp + 101;
            switchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this.bucketName_;
        }

        public final ByteString getBucketNameBytes() {
            ByteString bytes;
            int next = switchState + 45;
            switchTemp = next % 128;
            if (next % 2 != 0) {
                bytes = ByteString.copyFromUtf8(this.bucketName_);
            } else {
                bytes = ByteString.copyFromUtf8(this.bucketName_);
                int trap = 12 / 0;
            }
            next = switchState + 43;
            switchTemp = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return bytes;
        }

        public final ByteString getSerializedData() {
            int next = switchTemp + 95;
            switchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this.serializedData_;
        }

        public static BucketMessageBuilder newBuilder(BucketMessage bucketMessage) {
            int next = switchTemp + 21;
            switchState = next % 128;
            if (next % 2 != 0) {
                DEFAULT_INSTANCE.createBuilder(bucketMessage);
                throw null;
            }
            BucketMessageBuilder bucketMessageBuilder = DEFAULT_INSTANCE.createBuilder(bucketMessage);
            switchState = (switchTemp + 95) % 128;
            return bucketMessageBuilder;
        }

        public static BucketMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            switchTemp = (switchState + 23) % 128;
            BucketMessage bucketMessage = GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            int next = switchTemp + 63;
            switchState = next % 128;
            if (next % 2 != 0) {
                int trap = 17 / 0;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            int next = switchState + 103;
            switchTemp = next % 128;
            if (next % 2 == 0) {
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
                throw null;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static BucketMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            switchState = (switchTemp + 99) % 128;
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
            int next = switchState + 33;
            switchTemp = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
            int next = switchState + 33;
            switchTemp = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            int next = switchState + 23;
            switchTemp = next % 128;
            if (next % 2 == 0) {
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
                throw null;
            }
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
            next = switchTemp + 91;
            switchState = next % 128;
            if (next % 2 != 0) {
                int trap = 84 / 0;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            switchTemp = (switchState + 119) % 128;
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
            switchState = (switchTemp + 21) % 128;
            return bucketMessage;
        }

        public static BucketMessage parseFrom(InputStream inputStream) throws IOException {
            switchTemp = (switchState + 13) % 128;
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            int next = switchState + 45;
            switchTemp = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            int next = switchState + 75;
            switchTemp = next % 128;
            BucketMessage bucketMessage;
            if (next % 2 == 0) {
                bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
                int trap = 88 / 0;
            } else {
                bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            }
            next = switchState + 45;
            switchTemp = next % 128;
            if (next % 2 == 0) {
                int trap = 11 / 0;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
            int next = switchState + 113;
            switchTemp = next % 128;
            if (next % 2 == 0) {
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
                throw null;
            }
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
            switchState = (switchTemp + 123) % 128;
            return bucketMessage;
        }

        public static BucketMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            int next = switchTemp + 45;
            switchState = next % 128;
            if (next % 2 != 0) {
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
                throw null;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static final class BucketMessageBuilder extends GeneratedMessageLite.Builder<BucketMessage, BucketMessageBuilder> implements Step {
            BucketMessageBuilder(byte b) {
                this();
            }

            private BucketMessageBuilder() {
                super(BucketMessage.accessDefaultInstance());
            }
        }
    }
}
