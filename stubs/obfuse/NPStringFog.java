// Stand-in for the runtime of the tool that hid this app's strings, which no registry serves.
// It decodes nothing: decode() hands the text back as it stands, so every hidden string stays blank.
package obfuse;

public class NPStringFog {

    public static String decode(String text) {
        return text;
    }
}
