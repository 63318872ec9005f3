// Stand-in for the token reader of a serialization library that the profile-installer helper
// reads its one string from (the library is not identified): advance to the next token, read it.
package reader;

public interface TokenReader {

    void advance();

    String readString();
}
