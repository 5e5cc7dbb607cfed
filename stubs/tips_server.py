# Stand-in for the tips server's tips/index.php: it answers from bets.json, read on each call, and
# serves the files beside it. Usage: python3 stubs/tips_server.py [port]
import json, os, sys
from http.server import HTTPServer, SimpleHTTPRequestHandler
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(SimpleHTTPRequestHandler):
    def __init__(self, *args):
        super().__init__(*args, directory=HERE)

    def do_POST(self):
        form = parse_qs(self.rfile.read(int(self.headers['Content-Length'] or 0)).decode())
        action = form.get('action', [''])[0]
        if self.path != '/tips/index.php' or action not in ('getDailyBets', 'getHistoryBets'):
            return self.send_error(400)
        with open(os.path.join(HERE, 'bets.json')) as f:
            bets = json.load(f)
        settled = action == 'getHistoryBets'  # open bets have no result yet
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps({'dailyBets': [bet for bet in bets if ('result' in bet) == settled]}).encode())


HTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler).serve_forever()
