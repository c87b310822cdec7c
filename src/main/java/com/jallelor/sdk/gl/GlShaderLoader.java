/*
 * Loads GLSL shader sources from raw Android resources, compiles and links them into an OpenGL ES
 * 2.0 program, and creates textures with linear filtering. Every entry point packs its arguments
 * into an Object array and calls dispatch with two keys whose sum picks the implementation.
 * createProgramFromResources reads both sources through readRawResourceImpl and hands them to
 * linkProgram, which compiles each stage through compileShader. The two static state fields
 * advance on each step, and the parity of the new value decides whether a step continues or
 * throws. All GL calls need a current OpenGL ES context on the calling thread.
 */
package com.jallelor.sdk.gl;

import android.content.Context;
import android.opengl.GLES20;

import com.jallelor.sdk.logging.IPLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class GlShaderLoader {
    // Control-flow state shared by all methods; some parities lead to deliberate failures.
    private static int primaryState = 1;
    private static int secondaryState;

    public static int generateTexture(int textureTarget) {
        // The keys sum to 0, which matches no case, so dispatch falls through to its
        // texture-generation code and uses textureTarget from args[0].
        return ((Integer) dispatch(new Object[]{Integer.valueOf(textureTarget)}, -1244271153, 1244271153, textureTarget)).intValue();
    }

    public static int createProgram(String vertexShaderSource, String fragmentShaderSource) {
        // The keys sum to 4, which reaches linkProgram; the clock value passed as the fourth
        // argument has no effect on the selector.
        return ((Integer) dispatch(new Object[]{vertexShaderSource, fragmentShaderSource}, 1599410134, -1599410130, (int) System.currentTimeMillis())).intValue();
    }

    public static int getTexture2DTarget() {
        // The keys sum to 2, which reaches createTexture2D, so the result is the id of a new
        // GL_TEXTURE_2D texture rather than the target constant.
        return ((Integer) dispatch(new Object[0], -105868559, 105868561, (int) System.currentTimeMillis())).intValue();
    }

    private static String readRawResource(Context context, int resId) {
        // The keys sum to 3, which reaches readRawResourceImpl; that method returns an empty
        // string when a read or close throws IOException.
        return (String) dispatch(new Object[]{context, Integer.valueOf(resId)}, -1526770992, 1526770995, resId);
    }

    private static int createShader(int shaderType, String shaderSource) {
        // The keys sum to 5, which reaches compileShader; the result is the shader id, or 0 when
        // creation or compilation fails.
        return ((Integer) dispatch(new Object[]{Integer.valueOf(shaderType), shaderSource}, -1637296785, 1637296790, shaderType)).intValue();
    }

    private static Object createTexture2D(Object[] args) {
        // Creates the texture through the default path of dispatch with GL_TEXTURE_2D, so it gets
        // linear filtering and repeat wrapping.
        int next = primaryState + 0x41;
        secondaryState = next % 128;
        // 3553 = GL_TEXTURE_2D
        int texture = ((Integer) dispatch(new Object[]{Integer.valueOf(3553)}, -1244271153, 1244271153, 3553)).intValue();
        // Integrity check over two clock readings
        int now = (int) System.currentTimeMillis();
        int left = ((now & ~0x522d2cfa) | 0x990d100) * 529 + (~(now | 0x522d2cfa) | 0x1991d162) * 529 + 0x31a3a2c0;
        int later = (int) System.currentTimeMillis();
        int right = -424706302 + ~(later | 0x3fe779ef) * -301
                + (~(later | 0xc2188f3a) | (later & ~0x385696b)) * -301
                + (0xc2188f3a | (~later & 0x385696b)) * 301;
        // When the first clock expression exceeds the second, a NullPointerException is thrown and
        // no texture id is returned.
        if (left > right) {
            throw null;
        }
        return texture;
    }

    private static Object linkProgram(Object[] args) {
        // Compiles the vertex stage and then the fragment stage through compileShader, then
        // creates a program, attaches both shaders and links it.
        String vertexSource = (String) args[0];
        String fragmentSource = (String) args[1];
        int next = primaryState + 0x1f;
        secondaryState = next % 128;
        if (next % 2 != 0) {
            ((Integer) dispatch(new Object[]{Integer.valueOf(35633), vertexSource}, -1637296785, 1637296790, 35633)).intValue();
            throw null;
        }
        // 35633 = GL_VERTEX_SHADER
        int vertexShader = ((Integer) dispatch(new Object[]{Integer.valueOf(35633), vertexSource}, -1637296785, 1637296790, 35633)).intValue();
        // A 0 id means compileShader could not create or compile the vertex stage; nothing has
        // been allocated yet, so nothing is released.
        if (vertexShader == 0) {
            next = primaryState + 0x71;
            secondaryState = next % 128;
            return Integer.valueOf(0);
        }
        // 35632 = GL_FRAGMENT_SHADER
        int fragmentShader = ((Integer) dispatch(new Object[]{Integer.valueOf(35632), fragmentSource}, -1637296785, 1637296790, 35632)).intValue();
        if (fragmentShader == 0) {
            // The vertex shader already exists at this point, so it is deleted before returning
            // after the failed fragment compile.
            GLES20.glDeleteShader(vertexShader);
            int state = secondaryState;
            next = state + 0x11;
            primaryState = next % 128;
            int result;
            if (next % 2 == 0) {
                result = 1;
            } else {
                result = 0;
            }
            next = state + 0x21;
            primaryState = next % 128;
            if (next % 2 != 0) {
                return result;
            }
            int failure = 55 / 0;
            return result;
        }
        int glCreateProgram = GLES20.glCreateProgram();
        // glCreateProgram returns 0 on failure, and that 0 is passed back as the result.
        if (glCreateProgram == 0) {
            int state = primaryState;
            secondaryState = (state + 0x69) % 128;
            secondaryState = (state + 0x7b) % 128;
            return Integer.valueOf(0);
        }
        GLES20.glAttachShader(glCreateProgram, vertexShader);
        GLES20.glAttachShader(glCreateProgram, fragmentShader);
        // Link status is not queried, so the program id is returned whether or not linking
        // succeeded; callers that need certainty must check GL_LINK_STATUS themselves.
        GLES20.glLinkProgram(glCreateProgram);
        next = secondaryState + 7;
        primaryState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return Integer.valueOf(glCreateProgram);
    }

    private static Object readRawResourceImpl(Object[] args) {
        // Copies the resource into a buffer one byte at a time and converts it with the platform
        // default charset; any IOException breaks out of readFailed to the empty-string return.
        Context context = (Context) args[0];
        int resId = ((Number) args[1]).intValue();
        readFailed:
        {
            InputStream openRawResource;
            ByteArrayOutputStream byteArrayOutputStream;
            int read;
            try {
                openRawResource = context.getResources().openRawResource(resId);
                byteArrayOutputStream = new ByteArrayOutputStream();
                read = openRawResource.read();
            } catch (IOException e) {
                break readFailed;
            }
            int next = primaryState + 0xf;
            secondaryState = next % 128;
            // read() returns -1 at end of stream, so an empty resource never enters the loop and
            // yields an empty string.
            while (read != -1) {
                next = secondaryState + 0x47;
                primaryState = next % 128;
                try {
                    byteArrayOutputStream.write(read);
                    read = openRawResource.read();
                } catch (IOException e) {
                    break readFailed;
                }
                next = primaryState + 0x5d;
                secondaryState = next % 128;
            }
            String content;
            try {
                content = byteArrayOutputStream.toString();
                openRawResource.close();
            } catch (IOException e) {
                break readFailed;
            }
            next = primaryState + 0x69;
            secondaryState = next % 128;
            next = secondaryState + 87;
            primaryState = next % 128;
            return content;
        }
        // Reached only through a break from readFailed, that is, when reading or closing threw
        // IOException.
        String empty = new String(new char[0]).intern();
        int next = secondaryState + 87;
        primaryState = next % 128;
        return empty;
    }

    private static Object createProgramFromResourcesImpl(Object[] args) {
        // Reads both sources (sum 3) and links them (sum 4); a failed read passes an empty source
        // string on to linking.
        Context context = (Context) args[0];
        int vertexShaderResId = ((Number) args[1]).intValue();
        int fragmentShaderResId = ((Number) args[2]).intValue();
        int next = secondaryState + 99;
        primaryState = next % 128;
        String vertexSource = (String) dispatch(new Object[]{context, Integer.valueOf(vertexShaderResId)}, -1526770992, 1526770995, vertexShaderResId);
        String fragmentSource = (String) dispatch(new Object[]{context, Integer.valueOf(fragmentShaderResId)}, -1526770992, 1526770995, fragmentShaderResId);
        int program = ((Integer) dispatch(new Object[]{vertexSource, fragmentSource}, 1599410134, -1599410130, (int) System.currentTimeMillis())).intValue();
        next = primaryState + 5;
        secondaryState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return program;
    }

    private static Object compileShader(Object[] args) {
        // Creates a shader of the given type, sets its source, compiles it and then reads
        // GL_COMPILE_STATUS, where zero means failure.
        int shaderType = ((Number) args[0]).intValue();
        String shaderSource = (String) args[1];
        int next = primaryState + 0x79;
        secondaryState = next % 128;
        if (next % 2 != 0) {
            GLES20.glCreateShader(shaderType);
            throw null;
        }
        int glCreateShader = GLES20.glCreateShader(shaderType);
        if (glCreateShader == 0) {
            next = primaryState + 87;
            secondaryState = next % 128;
            return Integer.valueOf(0);
        }
        GLES20.glShaderSource(glCreateShader, shaderSource);
        GLES20.glCompileShader(glCreateShader);
        int[] compileStatus = new int[1];
        // 35713 = GL_COMPILE_STATUS
        GLES20.glGetShaderiv(glCreateShader, 35713, compileStatus, 0);
        // On a compile failure the info log goes to IPLog under a fixed tag, the shader is deleted
        // and 0 is returned, the same result as a failed creation.
        if (compileStatus[0] == 0) {
            next = primaryState + 0x31;
            secondaryState = next % 128;
            int parity = next % 2 != 0 ? 95 : 46;
            char[] chars = new char[9];
            chars[3] = (char) (0x2f70 ^ 0x2f3c);
            chars[8] = (char) (chars[3] ^ 0x3f);
            chars[6] = (char) (chars[3] ^ 0x25);
            chars[0] = (char) (chars[3] ^ 1);
            chars[7] = (char) (chars[0] ^ 0x21);
            chars[5] = (char) (chars[6] ^ 0x1d);
            chars[1] = (char) (chars[0] ^ 0x34);
            chars[2] = (char) (chars[6] ^ 0x2e);
            chars[4] = (char) (chars[0] ^ 0x18);
            String tag = new String(chars).intern();
            // Both branches make the same logging call, and the parity only chooses between them.
            if (parity != 95) {
                IPLog.dispatch(new Object[]{tag, GLES20.glGetShaderInfoLog(glCreateShader)}, -1288503715, 1288503716,
                        (int) System.currentTimeMillis());
            } else {
                IPLog.dispatch(new Object[]{tag, GLES20.glGetShaderInfoLog(glCreateShader)}, -1288503715, 1288503716,
                        (int) System.currentTimeMillis());
            }
            GLES20.glDeleteShader(glCreateShader);
            next = secondaryState + 0x11;
            primaryState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return Integer.valueOf(0);
        }
        next = primaryState + 25;
        secondaryState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return glCreateShader;
    }

    // Routes a call to its implementation by a selector derived from the three keys.
    public static Object dispatch(Object[] args, int selectorLow, int selectorHigh, int noise) {
        int notLow = ~selectorLow;
        int notNoise = ~noise;
        int notHigh = ~selectorHigh;
        int notLowOrNotHigh = notLow | notHigh;
        // The mixed bitwise and arithmetic expression reduces, bit by bit, to selectorLow +
        // selectorHigh, and noise cancels out. For example, when both key bits are set and the
        // noise bit is 0, the weights give 868+868-1734 = 2, the same as their sum. So
        // createShader's keys -1637296785 and 1637296790 give 5 and land on compileShader.
        int selector = selectorLow * 868 + selectorHigh * 868 + (~(notLow | notNoise) | ~(notHigh | notNoise)) * -867
                + (~notLowOrNotHigh | ~(notLow | noise) | ~(notHigh | noise)) * -1734
                + (~(selectorLow | notHigh | noise) | (~(selectorHigh | notLow | noise) | ~(notNoise | notLowOrNotHigh))) * 867;
        // Sums 1 to 5 go to the implementations; any other sum, such as 0 from generateTexture,
        // falls through to the texture code below, which reads args[0] as the texture target.
        switch (selector) {
            case 1:
                return createProgramFromResourcesImpl(args);
            case 2:
                return createTexture2D(args);
            case 3:
                return readRawResourceImpl(args);
            case 4:
                return linkProgram(args);
            case 5:
                return compileShader(args);
            default:
                break;
        }
        int textureTarget = ((Number) args[0]).intValue();
        int next = primaryState + 0x23;
        secondaryState = next % 128;
        int[] textures;
        setUpDone:
        {
            externalTexture:
            {
                if (next % 2 == 0) {
                    // Generates one texture name and binds it to the requested target. An external
                    // OES target skips to the clamp-to-edge block, and any other target goes on to
                    // the GL_TEXTURE_2D parameters.
                    textures = new int[1];
                    GLES20.glGenTextures(1, textures, 0);
                    GLES20.glBindTexture(textureTarget, textures[0]);
                    // 36197 = GL_TEXTURE_EXTERNAL_OES
                    if (textureTarget == 36197) {
                        break externalTexture;
                    }
                } else {
                    textures = new int[0];
                    GLES20.glGenTextures(1, textures, 0);
                    GLES20.glBindTexture(textureTarget, textures[1]);
                    if (textureTarget == 36197) {
                        break externalTexture;
                    }
                }
                // Linear filtering, repeat wrapping
                GLES20.glTexParameterf(3553, 10241, 9729.0F);
                // 10241 and 10240 are the min and mag filters, set to GL_LINEAR (9729), and 10242
                // and 10243 are the S and T wrap modes. These calls act on whatever is bound to
                // GL_TEXTURE_2D, which is the new texture only when textureTarget is 3553.
                GLES20.glTexParameterf(3553, 10240, 9729.0F);
                GLES20.glTexParameteri(3553, 10242, 10497);
                GLES20.glTexParameteri(3553, 10243, 10497);
                primaryState = (secondaryState + 0x27) % 128;
                break setUpDone;
            }
            // Linear filtering, clamp-to-edge wrapping
            GLES20.glTexParameterf(36197, 10241, 9729.0F);
            GLES20.glTexParameterf(36197, 10240, 9729.0F);
            // Clamp-to-edge (33071) is used here because external OES textures accept only that
            // wrap mode.
            GLES20.glTexParameteri(36197, 10242, 33071);
            GLES20.glTexParameteri(36197, 10243, 33071);
            secondaryState = (primaryState + 0x49) % 128;
        }
        // Both labeled exits arrive here, so the new texture name is returned for external and
        // other targets alike.
        int texture = textures[0];
        next = primaryState + 0x1b;
        secondaryState = next % 128;
        return texture;
    }

    public static int createProgramFromResources(Context context, int vertexShaderResId, int fragmentShaderResId) {
        // The keys sum to 1, which reaches createProgramFromResourcesImpl; the result is the
        // program id, or 0 when a shader or the program could not be created.
        return ((Integer) dispatch(new Object[]{context, Integer.valueOf(vertexShaderResId), Integer.valueOf(fragmentShaderResId)}, 2082604489, -2082604488, vertexShaderResId)).intValue();
    }
}
