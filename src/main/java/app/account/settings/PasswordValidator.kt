/*
 * Checks a new password against its confirmation copy and reports the first failing rule, or None
 * when all pass. Rules run in the order length, character kinds, then equality, so a short
 * mismatched pair reports only the length error.
 */
package app.account.settings

import core.option.None
import core.option.Option
import core.option.toOption
import java.util.regex.Pattern

object PasswordValidator {

    /**
     * Each pattern counts at most once, however many matching characters the password holds.
     */
    private val characterKindPatterns =
            /** 0から9の数字 */
            listOf("[0-9]",
                /** AからZの大文字 */
                    "[A-Z]",
                /** aからzの小文字 */
                    "[a-z]",
                /** !, ", #, $, %, &, ', (, ), *, +, ,, -, ., /, :, ;, <, =, >, ?, @, [, \, ], ^, _, `, {, |, }, ~の記号 */
                    "[!-/:-@\\[-`{-~]")

    /**
     * パスワードのバリデーションを行う
     *
     * 問題ない場合は[None]
     * 問題有る場合は対応したエラーが[Some]に入っている
     *
     * [password]に入っている文字列の文字数が8以上30以下に当てはまっていない -> [AuthorizeError.PASSWORD_LENGTH_INVALID]
     * [password]に入っている文字列に含まれる文字種の数が3未満 -> [AuthorizeError.PASSWORD_CHARACTER_KIND_INVALID]
     * [password]と[passwordForConfirm]が完全一致してない -> [AuthorizeError.PASSWORD_DISCORDANCE_WITH_CONFIRM]
     */
    fun validate(password: String, passwordForConfirm: String): Option<AuthorizeError> {

        // 文字数チェック
        if (password.length !in 8..30) {
            return AuthorizeError.PASSWORD_LENGTH_INVALID.toOption()
        }

        // 文字種, 文字数チェック
        val characterKindSize = characterKindPatterns.count {
            // find() needs just one match, so "Abcdefg1" scores upper, lower and digit and reaches
            // three; characters in no class, like spaces, add nothing but are not rejected.
            Pattern.compile(it).matcher(password).find()
        }
        if (characterKindSize < 3) {
            return AuthorizeError.PASSWORD_CHARACTER_KIND_INVALID.toOption()
        }

        // 一致チェック
        if (password != passwordForConfirm) {
            return AuthorizeError.PASSWORD_DISCORDANCE_WITH_CONFIRM.toOption()
        }

        return None
    }
}
