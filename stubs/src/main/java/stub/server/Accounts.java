/*
 * Stands in for the radio server's user accounts (part of the REST server stand-in, see RadioStubServer): register,
 * login, login/fb, password/email, user/newcode and the user/* endpoints, all kept in memory and checked.
 * Activation: a registered account starts inactive and login answers 409; the server "mails" a link
 * BASE/activate?code=... (printed on stdout and kept in the mailbox at BASE/mail?to=EMAIL); opening it activates the
 * account. user/newcode mails a new link (the old one stops working). password/email mails a link
 * BASE/password/reset?token=... whose page sets and shows a new password. Facebook accounts are active at once.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import stub.server.RadioStubServer.Reply;

import javax.imageio.ImageIO;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

final class Accounts {

    private static final String BAD_TOKEN = "Sessione non valida: effettua di nuovo l'accesso";

    private static final class Account {
        long id;
        String name = "", surname = "", email = "", password = "", postalCode = "", gender = "", phone = "";
        long facebookId = -1;
        int birthday;
        boolean active;
        long totalTime;
        byte[] photo;
        String photoUrl, photoType;
        int photoVersion;
        final Set<String> contests = new HashSet<>();
    }

    private final String baseUrl;
    private final int radioId;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Long> activationCodes = new HashMap<>();
    private final Map<String, Long> resetTokens = new HashMap<>();
    private final Map<String, List<JsonObject>> mailboxes = new HashMap<>();
    private long nextAccountId = 1;
    private long nextTimingId = 1;

    Accounts(String baseUrl, int radioId) {
        this.baseUrl = baseUrl;
        this.radioId = radioId;
    }

    /** register: data = base64 of the RegistrationRequest JSON; 201 with a message, account not yet active. */
    synchronized Reply register(Map<String, String> form) {
        JsonObject request = decodePayload(form.get("data"));
        if (request == null) return Reply.error(400, "Dati di registrazione non validi");
        String email = text(request, "email").trim();
        if (text(request, "name").isEmpty() || text(request, "surname").isEmpty() || !email.contains("@")
                || text(request, "password").isEmpty()) {
            return Reply.error(422, "Compila tutti i campi obbligatori");
        }
        if (findByEmail(email) != null) return Reply.error(409, "Esiste già un account con questa email");
        Account account = create(request, email);
        account.password = text(request, "password");
        mailActivationLink(account);
        return Reply.success(201, text("Registrazione completata: apri il link che ti abbiamo inviato via email per attivare l'account"));
    }

    /** login: 200 with token and user; 401 wrong email or password; 409 account not activated. */
    synchronized Reply login(Map<String, String> form) {
        Account account = findByEmail(form.getOrDefault("email", ""));
        String password = form.getOrDefault("password", "");
        if (account == null || account.password.isEmpty() || !account.password.equals(password)) {
            return Reply.error(401, "Email o password non corretti");
        }
        if (!account.active) {
            return Reply.error(409, "Account non ancora attivato: apri il link che ti abbiamo inviato via email oppure richiedi un nuovo codice");
        }
        return loginReply(account);
    }

    /** login/fb: finds the account by Facebook id, then by email, else creates it from data; always active. */
    synchronized Reply loginFacebook(Map<String, String> form) {
        long facebookId;
        try {
            facebookId = Long.parseLong(form.getOrDefault("id", ""));
        } catch (NumberFormatException e) {
            return Reply.error(400, "Identificativo Facebook non valido");
        }
        String email = form.getOrDefault("email", "").trim();
        Account account = null;
        for (Account candidate : accounts.values()) {
            if (candidate.facebookId == facebookId) account = candidate;
        }
        if (account == null && !email.isEmpty()) {
            account = findByEmail(email);
        }
        if (account == null) {
            JsonObject request = decodePayload(form.get("data"));
            account = create(request != null ? request : new JsonObject(), email);
        }
        account.facebookId = facebookId;
        account.active = true;
        return loginReply(account);
    }

    /** user/newcode: checks email and password, then mails a new activation link. */
    synchronized Reply newCode(Map<String, String> form) {
        Account account = findByEmail(form.getOrDefault("email", ""));
        if (account == null || account.password.isEmpty() || !account.password.equals(form.get("password"))) {
            return Reply.error(401, "Email o password non corretti");
        }
        if (account.active) return Reply.error(400, "L'account è già attivo");
        mailActivationLink(account);
        return Reply.success(200, text("Ti abbiamo inviato un nuovo codice di attivazione a " + account.email));
    }

    /** GET /activate?code=...: the link of the activation mail. */
    synchronized Reply activate(String code) {
        Long id = code == null ? null : activationCodes.remove(code);
        Account account = id == null ? null : accounts.get(id);
        if (account == null) {
            return Reply.html(404, "Codice non valido", "Il codice di attivazione non è valido o è già stato usato.");
        }
        account.active = true;
        return Reply.html(200, "Account attivato", "Il tuo account " + account.email + " è attivo: ora puoi accedere dall'app.");
    }

    /** password/email: mails a reset link; 404 when no account has that email. */
    synchronized Reply requestPasswordReset(Map<String, String> form) {
        Account account = findByEmail(form.getOrDefault("email", ""));
        if (account == null) return Reply.error(404, "Nessun account registrato con questa email");
        String token = randomCode(24);
        resetTokens.put(token, account.id);
        mail(account.email, "Reimposta la password", baseUrl + "/password/reset?token=" + token);
        return Reply.success(200, text("Ti abbiamo inviato un'email con il link per reimpostare la password"));
    }

    /** GET /password/reset?token=...: sets a new password and shows it. */
    synchronized Reply resetPassword(String token) {
        Long id = token == null ? null : resetTokens.remove(token);
        Account account = id == null ? null : accounts.get(id);
        if (account == null) return Reply.html(404, "Link non valido", "Il link non è valido o è già stato usato.");
        account.password = randomCode(8);
        return Reply.html(200, "Password reimpostata", "La tua nuova password è: " + account.password);
    }

    /** GET /mail?to=EMAIL: the mails the server has sent to that address. */
    synchronized Reply mailbox(String to) {
        if (to == null) return Reply.error(400, "Indirizzo mancante");
        JsonArray mails = new JsonArray();
        for (JsonObject mail : mailboxes.getOrDefault(to.trim().toLowerCase(), new ArrayList<>())) {
            mails.add(mail);
        }
        JsonObject body = new JsonObject();
        body.add("mail", mails);
        return Reply.json(200, body);
    }

    /** GET user: {"success": {"user": ...}}. */
    synchronized Reply user(String token) {
        Account account = authenticated(token);
        if (account == null) return Reply.error(401, BAD_TOKEN);
        JsonObject success = new JsonObject();
        success.add("user", userJson(account));
        return Reply.success(200, success);
    }

    /** user/delete: removes the account with its tokens and links. */
    synchronized Reply delete(String token) {
        Account account = authenticated(token);
        if (account == null) return Reply.error(401, BAD_TOKEN);
        accounts.remove(account.id);
        tokens.values().removeIf(id -> id == account.id);
        activationCodes.values().removeIf(id -> id == account.id);
        resetTokens.values().removeIf(id -> id == account.id);
        return Reply.success(200, text("Account eliminato"));
    }

    /** user/modify: data = base64 of the EditUserInfoRequest JSON; email (the account key) and password stay. */
    synchronized Reply modify(String token, Map<String, String> form) {
        Account account = authenticated(token);
        if (account == null) return Reply.error(401, BAD_TOKEN);
        JsonObject request = decodePayload(form.get("data"));
        if (request == null) return Reply.error(400, "Dati non validi");
        if (!text(request, "id").equals(String.valueOf(account.id))) {
            return Reply.error(403, "Non puoi modificare i dati di un altro utente");
        }
        if (text(request, "name").isEmpty() || text(request, "surname").isEmpty() || text(request, "postal_code").length() != 5) {
            return Reply.error(422, "Nome, cognome e CAP di 5 cifre sono obbligatori");
        }
        fill(account, request);
        return Reply.success(200, text("Dati aggiornati"));
    }

    /** user/loadphoto: JSON {id, ext, base64}; keeps the image and answers the user with url_photo (a path). */
    synchronized Reply loadPhoto(String token, String body) {
        Account account = authenticated(token);
        if (account == null) return Reply.error(401, BAD_TOKEN);
        JsonObject request;
        try {
            request = RadioStubServer.GSON.fromJson(body, JsonObject.class);
        } catch (JsonSyntaxException e) {
            request = null;
        }
        if (request == null) return Reply.error(400, "Richiesta non valida");
        if (!text(request, "id").equals(String.valueOf(account.id))) {
            return Reply.error(403, "Non puoi cambiare la foto di un altro utente");
        }
        String ext = text(request, "ext").replace(".", "").toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : null;
        if (type == null) return Reply.error(422, "Formato immagine non supportato");
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(text(request, "base64"));
            if (image.length == 0 || ImageIO.read(new ByteArrayInputStream(image)) == null) {
                return Reply.error(422, "Il file inviato non è un'immagine valida");
            }
        } catch (IllegalArgumentException | IOException e) {
            return Reply.error(400, "Immagine non leggibile");
        }
        account.photo = image;
        account.photoType = type;
        account.photoVersion++;
        account.photoUrl = "/uploads/utenti/" + account.id + "-" + account.photoVersion + "." + ext;
        return Reply.success(200, userJson(account));
    }

    /** The stored photo served at its url_photo path, or null. */
    synchronized Reply photo(String path) {
        for (Account account : accounts.values()) {
            if (path.equals(account.photoUrl)) return new Reply(200, account.photoType, account.photo);
        }
        return null;
    }

    /** user/deleteimg: 404 when there is no photo. */
    synchronized Reply deletePhoto(String token) {
        Account account = authenticated(token);
        if (account == null) return Reply.error(401, BAD_TOKEN);
        if (account.photo == null) return Reply.error(404, "Nessuna foto del profilo da eliminare");
        account.photo = null;
        account.photoType = null;
        account.photoUrl = null;
        return Reply.success(200, text("Foto eliminata"));
    }

    /** user/contests: id_contest, id_session; sessionCheck gives null when that session runs now. */
    synchronized Reply joinContest(String token, Map<String, String> form, BiFunction<Integer, Integer, Reply> sessionCheck) {
        Account account = authenticated(token);
        if (account == null) return Reply.error(401, BAD_TOKEN);
        int contestId, sessionId;
        try {
            contestId = Integer.parseInt(form.getOrDefault("id_contest", ""));
            sessionId = Integer.parseInt(form.getOrDefault("id_session", ""));
        } catch (NumberFormatException e) {
            return Reply.error(400, "Concorso non valido");
        }
        Reply problem = sessionCheck.apply(contestId, sessionId);
        if (problem != null) return problem;
        boolean first = account.contests.add(contestId + ":" + sessionId);
        return Reply.json(200, first ? "{\"success\":true,\"information\":\"Partecipazione registrata\"}"
                : "{\"success\":false,\"information\":\"Hai già partecipato a questa sessione del concorso\"}");
    }

    /** user/radio/timing: user_id, timing (minutes); adds it up and answers the new total_time. */
    synchronized Reply addListeningTime(String token, Map<String, String> form) {
        Account account = authenticated(token);
        if (account == null) return Reply.error(401, BAD_TOKEN);
        if (!String.valueOf(account.id).equals(form.get("user_id"))) {
            return Reply.error(403, "Utente non corrispondente alla sessione");
        }
        int timing;
        try {
            timing = Integer.parseInt(form.getOrDefault("timing", ""));
        } catch (NumberFormatException e) {
            return Reply.error(400, "Tempo di ascolto non valido");
        }
        if (timing < 0) return Reply.error(422, "Tempo di ascolto non valido");
        account.totalTime += timing;
        String now = LocalDateTime.now().format(RadioStubServer.DATE_TIME);
        JsonObject success = new JsonObject();
        success.addProperty("user_id", String.valueOf(account.id));
        success.addProperty("timing", String.valueOf(timing));
        success.addProperty("total_time", account.totalTime);
        success.addProperty("updated_at", now);
        success.addProperty("created_at", now);
        success.addProperty("id", nextTimingId++);
        return Reply.success(200, success);
    }

    private Account authenticated(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    private Account findByEmail(String email) {
        for (Account account : accounts.values()) {
            if (!email.isEmpty() && account.email.equalsIgnoreCase(email.trim())) return account;
        }
        return null;
    }

    private Account create(JsonObject request, String email) {
        Account account = new Account();
        account.id = nextAccountId++;
        account.email = email;
        fill(account, request);
        accounts.put(account.id, account);
        return account;
    }

    private static void fill(Account account, JsonObject request) {
        account.name = text(request, "name");
        account.surname = text(request, "surname");
        account.postalCode = text(request, "postal_code");
        account.gender = text(request, "gender");
        account.phone = text(request, "phone_number");
        try {
            account.birthday = Integer.parseInt(text(request, "birthday"));
        } catch (NumberFormatException e) {
            account.birthday = 0;
        }
    }

    private Reply loginReply(Account account) {
        String token = randomCode(40);
        tokens.put(token, account.id);
        JsonObject success = new JsonObject();
        success.addProperty("token", token);
        success.add("user", userJson(account));
        return Reply.success(200, success);
    }

    /** The app's User model. */
    private JsonObject userJson(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("radio_id", radioId);
        user.addProperty("name", account.name);
        user.addProperty("surname", account.surname);
        user.addProperty("facebook_id", account.facebookId);
        user.addProperty("email", account.email);
        user.addProperty("postal_code", account.postalCode);
        user.addProperty("gender", account.gender);
        user.addProperty("birthday", account.birthday);
        user.addProperty("is_active", account.active ? 1 : 0);
        user.addProperty("total_time", account.totalTime);
        user.addProperty("url_photo", account.photoUrl);
        user.addProperty("phone_number", account.phone);
        return user;
    }

    private void mailActivationLink(Account account) {
        activationCodes.values().removeIf(id -> id == account.id);
        String code = randomCode(12);
        activationCodes.put(code, account.id);
        mail(account.email, "Attiva il tuo account", baseUrl + "/activate?code=" + code);
    }

    private void mail(String to, String subject, String link) {
        JsonObject mail = new JsonObject();
        mail.addProperty("subject", subject);
        mail.addProperty("text", subject + ": apri questo link " + link);
        mail.addProperty("link", link);
        mailboxes.computeIfAbsent(to.toLowerCase(), key -> new ArrayList<>()).add(mail);
        System.out.println("[radio stub server] mail to " + to + ": " + subject + " -> " + link);
    }

    /** The app sends form payloads as base64 (no wrap) of the request's JSON. */
    private static JsonObject decodePayload(String base64) {
        if (base64 == null) return null;
        try {
            String json = new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
            return RadioStubServer.GSON.fromJson(json, JsonObject.class);
        } catch (IllegalArgumentException | JsonSyntaxException e) {
            return null;
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonElement text(String value) {
        return new JsonPrimitive(value);
    }

    private String randomCode(int length) {
        String alphabet = "abcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return code.toString();
    }
}
